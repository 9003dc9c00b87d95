/*
 * Wraps one inflated history row and gives typed access to its cover image, diamond label,
 * progress bar, delete icon and five text views, so callers need no id lookups of their own. Both
 * inflate methods end in bind, and bind can also take a row that is already inflated. bind
 * resolves each child in a fixed order and stops at the first one it cannot find. The object it
 * builds returns the same root view from getRoot and from the public rootView field.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.widget.DiamondLabelView;
import com.noober.background.view.BLConstraintLayout;

/**
 * 视频播放历史
 */
public final class ItemMovieHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same cast root view here and to rootView, so both hold
     * one object.
     */
    @NonNull
    private final BLConstraintLayout rootView_;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final DiamondLabelView llDiamondContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Same object as rootView_, given to the constructor as rootLayout, so it can be used as a
     * public field.
     */
    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final ImageView tvDelete;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPlayNum;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final TextView txTime;

    private ItemMovieHistoryBinding(@NonNull BLConstraintLayout rootView_, @NonNull ImageView ivCover,
            @NonNull DiamondLabelView llDiamondContainer, @NonNull ProgressBar progressBar,
            @NonNull BLConstraintLayout rootView, @NonNull ImageView tvDelete, @NonNull TextView tvDuration,
            @NonNull TextView tvNickname, @NonNull TextView tvPlayNum, @NonNull TextView tvVideoTitle,
            @NonNull TextView txTime) {
        this.rootView_ = rootView_;
        this.ivCover = ivCover;
        this.llDiamondContainer = llDiamondContainer;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.tvDelete = tvDelete;
        this.tvDuration = tvDuration;
        this.tvNickname = tvNickname;
        this.tvPlayNum = tvPlayNum;
        this.tvVideoTitle = tvVideoTitle;
        this.txTime = txTime;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemMovieHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMovieHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit it. Attach stays false
        // because with attach true LayoutInflater returns the parent, and bind would then search
        // the parent instead of the row.
        View root = inflater.inflate(R.layout.item_movie_history, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMovieHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break leaves it holding the first id that could not
        // be found. For example, if ivCover resolves but llDiamondContainer does not, the
        // exception names llDiamondContainer and no later lookups run.
        missingId: {
            id = com.jinye.jy617.R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.llDiamondContainer;
            DiamondLabelView llDiamondContainer = rootView.findViewById(id);
            if (llDiamondContainer == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast here, before the remaining lookups. A root of another type throws
            // ClassCastException even when every child is present.
            BLConstraintLayout rootLayout = (BLConstraintLayout) rootView;

            id = R.id.tvDelete;
            ImageView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvDuration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvNickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tv_play_num;
            TextView tvPlayNum = rootView.findViewById(id);
            if (tvPlayNum == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvVideoTitle;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.txTime;
            TextView txTime = rootView.findViewById(id);
            if (txTime == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView_ and once as rootLayout, and both wrap the
            // same view.
            return new ItemMovieHistoryBinding((BLConstraintLayout) rootView, ivCover, llDiamondContainer,
                    progressBar, rootLayout, tvDelete, tvDuration, tvNickname, tvPlayNum, tvVideoTitle, txTime);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

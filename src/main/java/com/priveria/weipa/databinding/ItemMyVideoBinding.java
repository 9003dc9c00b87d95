/*
 * Binds a video row with a cover image and ten text views, among them counts, state, duration and
 * publish time, under a ConstraintLayout root. Callers inflate through either inflate method or
 * hand an existing view to bind. bind looks up all eleven children in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws, naming the first missing id.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

/**
 * video item
 */
public final class ItemMyVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvBg;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvDislike;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvFavoriteRate;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvPlayNum;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtPublishTime;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, which is what backs
     * the NonNull marks on the public fields.
     */
    private ItemMyVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvBg,
            @NonNull TextView tvCollect, @NonNull TextView tvDislike, @NonNull TextView tvDuration,
            @NonNull TextView tvFavoriteRate, @NonNull TextView tvLikeNum, @NonNull TextView tvPlayNum,
            @NonNull TextView tvState, @NonNull TextView tvTitle, @NonNull TextView txtPublishTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvBg = tvBg;
        this.tvCollect = tvCollect;
        this.tvDislike = tvDislike;
        this.tvDuration = tvDuration;
        this.tvFavoriteRate = tvFavoriteRate;
        this.tvLikeNum = tvLikeNum;
        this.tvPlayNum = tvPlayNum;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
        this.txtPublishTime = txtPublishTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false gives a detached row without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the row. Passing parent still
        // gives it layout params that match that container.
        View root = inflater.inflate(R.layout.item_my_video, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because addView is called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each findViewById so that a break leaves it holding the failed id. For
        // example, if the first five views resolve but tvFavoriteRate does not, the block exits
        // with id set to tvFavoriteRate and the last five lookups are skipped.
        missingId: {
            id = com.jinye.jy617.R.id.ivCover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_bg;
            TextView tvBg = rootView.findViewById(id);
            if (tvBg == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = rootView.findViewById(id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_dislike;
            TextView tvDislike = rootView.findViewById(id);
            if (tvDislike == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvDuration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvFavoriteRate;
            TextView tvFavoriteRate = rootView.findViewById(id);
            if (tvFavoriteRate == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvLikeNum;
            TextView tvLikeNum = rootView.findViewById(id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvPlayNum;
            TextView tvPlayNum = rootView.findViewById(id);
            if (tvPlayNum == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvState;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all eleven children exist.
            id = R.id.txt_publish_time;
            TextView txtPublishTime = rootView.findViewById(id);
            if (txtPublishTime == null) {
                break missingId;
            }

            // The root cast happens only here, so a root of another type that has every child
            // throws ClassCastException instead of the missing-view message.
            return new ItemMyVideoBinding((ConstraintLayout) rootView, ivCover, tvBg, tvCollect, tvDislike, tvDuration,
                    tvFavoriteRate, tvLikeNum, tvPlayNum, tvState, tvTitle, txtPublishTime);
        }
        // getResourceName gives the package:type/name form of the id that was not found, and the
        // message uses it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

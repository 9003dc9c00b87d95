/*
 * Binds the item_choose_video layout, a ConstraintLayout whose root doubles as a container and
 * which holds eight children: two images, a shadow view, four text views and a BLTextView. inflate
 * creates the tree and hands it to bind, which resolves the children one after another, stopping
 * at the first one absent and throwing with its id. A returned binding therefore has every field
 * non-null and ready for the adapter code to fill.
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
import com.noober.background.view.BLTextView;

public final class ItemChooseVideoBinding implements ViewBinding {
    /**
     * Same object as rootView: bind casts the passed view itself instead of looking it up, so this
     * field and getRoot return one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout conContainer;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivGou;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so whatever widget the layout uses for this id is accepted without a
     * cast.
     */
    @NonNull
    public final View shadowLayout;
    @NonNull
    public final TextView tvBg;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final BLTextView tvVideoType;

    private ItemChooseVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conContainer, @NonNull ImageView ivCover, @NonNull ImageView ivGou, @NonNull View shadowLayout, @NonNull TextView tvBg, @NonNull TextView tvDuration, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull BLTextView tvVideoType) {
        this.rootView = rootView;
        this.conContainer = conContainer;
        this.ivCover = ivCover;
        this.ivGou = ivGou;
        this.shadowLayout = shadowLayout;
        this.tvBg = tvBg;
        this.tvDuration = tvDuration;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvVideoType = tvVideoType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ItemChooseVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemChooseVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so the parent's layout params apply; when attachToParent is true,
        // viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.item_choose_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseVideoBinding bind(@NonNull View view) {
        // The root doubles as conContainer, so a view that is not a ConstraintLayout throws
        // ClassCastException here before any child is checked.
        ConstraintLayout conContainer = (ConstraintLayout) view;
        // Six ids come from com.jinye.jy617.R and two from this package's R; the order is ivCover,
        // ivGou, shadowLayout, tv_bg, tvDuration, tvTime, tvTitle, tvVideoType, and the first null
        // ends the chain.
        int id = com.jinye.jy617.R.id.ivCover;
        ImageView ivCover = (ImageView) view.findViewById(id);
        if (ivCover != null) {
            id = com.jinye.jy617.R.id.ivGou;
            ImageView ivGou = (ImageView) view.findViewById(id);
            if (ivGou != null) {
                id = R.id.shadowLayout;
                View shadowLayout = view.findViewById(id);
                if (shadowLayout != null) {
                    id = R.id.tv_bg;
                    TextView tvBg = (TextView) view.findViewById(id);
                    if (tvBg != null) {
                        id = com.jinye.jy617.R.id.tvDuration;
                        TextView tvDuration = (TextView) view.findViewById(id);
                        if (tvDuration != null) {
                            id = com.jinye.jy617.R.id.tvTime;
                            TextView tvTime = (TextView) view.findViewById(id);
                            if (tvTime != null) {
                                id = com.jinye.jy617.R.id.tvTitle;
                                TextView tvTitle = (TextView) view.findViewById(id);
                                if (tvTitle != null) {
                                    id = com.jinye.jy617.R.id.tvVideoType;
                                    BLTextView tvVideoType = (BLTextView) view.findViewById(id);
                                    if (tvVideoType != null) {
                                        return new ItemChooseVideoBinding((ConstraintLayout) view, conContainer, ivCover, ivGou, shadowLayout, tvBg, tvDuration, tvTime, tvTitle, tvVideoType);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup: if tvDuration is found but tvTime is not, the message
        // names tvTime.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

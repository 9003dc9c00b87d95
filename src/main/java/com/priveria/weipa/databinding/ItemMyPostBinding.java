/*
 * Binds a post row made of a divider, two icons and five text views under a ConstraintLayout root.
 * The inflate methods build the row and pass it to bind. bind finds each of the eight children in
 * turn and either builds the binding or throws, naming the first id that was not found. All eight
 * lookups must succeed before any instance exists, so every field of a returned binding is
 * non-null.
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
 * my post view
 */
public final class ItemMyPostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view with this id passes bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivDenyReason;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvPlayNum;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemMyPostBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivDenyReason, @NonNull ImageView ivMenu, @NonNull TextView tvLikeNum,
            @NonNull TextView tvPlayNum, @NonNull TextView tvState, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivDenyReason = ivDenyReason;
        this.ivMenu = ivMenu;
        this.tvLikeNum = tvLikeNum;
        this.tvPlayNum = tvPlayNum;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params. Attaching is done by hand below so the inflater
        // returns the row itself.
        View root = inflater.inflate(R.layout.item_my_post, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyPostBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order divider, deny-reason icon, menu icon, then the five text views.
        // If several are missing, only the first in this order is reported, because id is set just
        // before each search and the first null lookup breaks out.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_deny_reason;
            ImageView ivDenyReason = rootView.findViewById(id);
            if (ivDenyReason == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.ivMenu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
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

            id = com.jinye.jy617.R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed. A root of another type with
            // every child present fails with ClassCastException instead of the missing-view
            // message.
            return new ItemMyPostBinding((ConstraintLayout) rootView, divider, ivDenyReason, ivMenu, tvLikeNum,
                    tvPlayNum, tvState, tvTime, tvTitle);
        }
        // Turns the numeric id left by the failed lookup into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a video-in-post layout made of a cover image and a play icon under a ConstraintLayout
 * root. Both inflate methods end in bind, which looks up the two images and returns the binding,
 * or throws naming the first one that is missing.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

/**
 * 帖子视频播放控件
 */
public final class ItemPostVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView playView;

    private ItemPostVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull ImageView playView) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.playView = playView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. The row is attached by hand so the inflater returns
        // the row itself.
        View root = inflater.inflate(R.layout.item_post_video, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The cover is looked up first. If it is missing, the exception names it even when
        // playView is also missing, because id still holds the cover's id at the break.
        missingId: {
            id = com.jinye.jy617.R.id.ivCover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.playView;
            ImageView playView = rootView.findViewById(id);
            if (playView == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root of another type throws
            // ClassCastException here.
            return new ItemPostVideoBinding((ConstraintLayout) rootView, ivCover, playView);
        }
        // Converts the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

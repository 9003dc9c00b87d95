/*
 * Binds a post-detail video item: a cover image, a placeholder view and a play icon under a
 * ConstraintLayout root. Either inflate method builds the layout and hands it to bind. bind finds
 * the three children in order and builds the binding only if all are present, otherwise it throws
 * naming the first absent id.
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
 * 动态详情视频item
 */
public final class ItemPostsDetailMovieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    /**
     * Typed as a plain View, so any view with this id satisfies the lookup.
     */
    @NonNull
    public final View placeholderView;

    @NonNull
    public final ImageView playView;

    private ItemPostsDetailMovieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull View placeholderView, @NonNull ImageView playView) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.placeholderView = placeholderView;
        this.playView = playView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostsDetailMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostsDetailMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the item layout params that suit that container
        // while still returning the item itself.
        View root = inflater.inflate(R.layout.item_posts_detail_movie, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostsDetailMovieBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order is cover, placeholder, play icon. If the cover resolves but the placeholder does
        // not, id holds the placeholder's id when the block breaks, and the play icon is never
        // searched.
        missingId: {
            id = com.jinye.jy617.R.id.ivCover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            View placeholderView = rootView.findViewById(id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.playView;
            ImageView playView = rootView.findViewById(id);
            if (playView == null) {
                break missingId;
            }

            // The root cast comes last, so a non-ConstraintLayout root with all three children
            // throws ClassCastException here.
            return new ItemPostsDetailMovieBinding((ConstraintLayout) rootView, ivCover, placeholderView, playView);
        }
        // The resource name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

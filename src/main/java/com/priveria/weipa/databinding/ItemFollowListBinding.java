/*
 * Binds the item_follow_list layout, a ConstraintLayout holding a round avatar image and a label.
 * The root is exposed both as itemRoot and through getRoot, and bind finds the avatar and the
 * label in that order. Both inflate overloads end in bind, so a missing child always surfaces as
 * one exception naming its id.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.widget.CircleImageView;

public final class ItemFollowListBinding implements ViewBinding {
    /**
     * Set from the root view itself rather than a lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvLabel;

    private ItemFollowListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemRoot, @NonNull CircleImageView ivAvatar, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivAvatar = ivAvatar;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ItemFollowListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemFollowListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the view is added to viewGroup after inflation, so viewGroup
        // must be non-null in that case.
        View root = layoutInflater.inflate(R.layout.item_follow_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFollowListBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before the children are checked.
        ConstraintLayout itemRoot = (ConstraintLayout) view;
        int id = com.jinye.jy617.R.id.ivAvatar;
        // Both child ids come from com.jinye.jy617.R; a view with this id that is not a
        // CircleImageView throws ClassCastException, while a null result skips to the exception
        // naming ivAvatar.
        CircleImageView ivAvatar = (CircleImageView) view.findViewById(id);
        if (ivAvatar != null) {
            id = com.jinye.jy617.R.id.tvLabel;
            TextView tvLabel = (TextView) view.findViewById(id);
            if (tvLabel != null) {
                return new ItemFollowListBinding((ConstraintLayout) view, itemRoot, ivAvatar, tvLabel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds a layout whose root is a single TextView. bind checks the view for null, casts it, and
 * stores it as both the root and tvContent.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ItemPostsFiveBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as the root returned by getRoot.
     */
    @NonNull
    public final TextView tvContent;

    private ItemPostsFiveBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostsFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostsFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only, so the returned view is the TextView and not the
        // parent.
        View root = inflater.inflate(R.layout.item_posts_five, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostsFiveBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView tvContent = (TextView) rootView;

        return new ItemPostsFiveBinding((TextView) rootView, tvContent);
    }
}

/*
 * Binds a layout whose root is itself a RecyclerView used as a spinner list. There are no child
 * lookups, so bind only checks for null and casts the root, and both stored references point to
 * that one view.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

/**
 * popwindow spinner view
 */
public final class ItemPopBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same object as the root returned by getRoot.
     */
    @NonNull
    public final RecyclerView rvSpinner;

    private ItemPopBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvSpinner) {
        this.rootView = rootView;
        this.rvSpinner = rvSpinner;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives layout params only. Attaching happens below so root stays the RecyclerView.
        View root = inflater.inflate(R.layout.item_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message "rootView" instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        RecyclerView rvSpinner = (RecyclerView) rootView;

        return new ItemPopBinding((RecyclerView) rootView, rvSpinner);
    }
}

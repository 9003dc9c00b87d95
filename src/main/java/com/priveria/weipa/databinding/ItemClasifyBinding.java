/*
 * Binds the item_clasify layout, whose root is a BLTextView serving as the whole item, so tvName
 * and getRoot refer to one view and bind needs no child lookups.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.noober.background.view.BLTextView;

public final class ItemClasifyBinding implements ViewBinding {
    @NonNull
    private final BLTextView rootView;
    @NonNull
    public final BLTextView tvName;

    private ItemClasifyBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ItemClasifyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemClasifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The new view is added to viewGroup only when attachToParent is true, and in that case
        // viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.item_clasify, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClasifyBinding bind(@NonNull View view) {
        // A null view leads to a NullPointerException naming rootView; a root of any type other
        // than BLTextView throws ClassCastException.
        if (view != null) {
            return new ItemClasifyBinding((BLTextView) view, (BLTextView) view);
        }
        throw new NullPointerException("rootView");
    }
}

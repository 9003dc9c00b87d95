/*
 * Binds the item_attr layout, whose root is a BLTextView used directly as the item, so getRoot and
 * tvItem are the same view. inflate hands the new view to bind, which does no child lookups.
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

public final class ItemAttrBinding implements ViewBinding {
    @NonNull
    private final BLTextView rootView;
    @NonNull
    public final BLTextView tvItem;

    private ItemAttrBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ItemAttrBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemAttrBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added to viewGroup only when attachToParent is true,
        // which requires viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.item_attr, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttrBinding bind(@NonNull View view) {
        // A null view throws NullPointerException naming rootView, and a root that is not a
        // BLTextView throws ClassCastException.
        if (view != null) {
            return new ItemAttrBinding((BLTextView) view, (BLTextView) view);
        }
        throw new NullPointerException("rootView");
    }
}

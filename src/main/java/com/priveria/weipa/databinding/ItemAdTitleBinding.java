/*
 * Binds the item_ad_title layout, whose root is itself a TextView, so one view is exposed under
 * two names: getRoot and tvName return the same object.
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

public final class ItemAdTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvName;

    private ItemAdTitleBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ItemAdTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemAdTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_ad_title, viewGroup, false);
        // Attaching happens only after inflation, and a null viewGroup with attachToParent true
        // fails at addView.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdTitleBinding bind(@NonNull View view) {
        // No child lookup is needed because the root is the text view; a root of another type
        // throws ClassCastException, and a null view ends in a NullPointerException naming
        // rootView.
        if (view != null) {
            return new ItemAdTitleBinding((TextView) view, (TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}

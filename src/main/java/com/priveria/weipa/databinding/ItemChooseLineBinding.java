/*
 * Binds the item_choose_line layout, a LinearLayout with one text child, tv_line. inflate produces
 * the tree and defers to bind, which must find that child or throw, so a returned binding always
 * holds a non-null tvLine.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ItemChooseLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvLine;

    private ItemChooseLineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLine) {
        this.rootView = rootView;
        this.tvLine = tvLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ItemChooseLineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemChooseLineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with viewGroup but without attaching lets the parent set layout params; with
        // attachToParent true, viewGroup cannot be null.
        View root = layoutInflater.inflate(R.layout.item_choose_line, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseLineBinding bind(@NonNull View view) {
        // findViewById searches the root and its descendants; if tv_line is absent, the message
        // reports its resource name, and a root that is not a LinearLayout throws
        // ClassCastException when the binding is built.
        int id = R.id.tv_line;
        TextView tvLine = (TextView) view.findViewById(id);
        if (tvLine != null) {
            return new ItemChooseLineBinding((LinearLayout) view, tvLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

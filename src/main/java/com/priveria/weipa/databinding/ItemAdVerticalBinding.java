/*
 * Binds the item_ad_vertical layout, a ConstraintLayout holding an image and a text child, and
 * keeps references to them for the caller. inflate builds the view tree and delegates to bind,
 * which checks both children in order and either returns a complete binding or throws naming the
 * absent id.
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

public final class ItemAdVerticalBinding implements ViewBinding {
    @NonNull
    public final ImageView imgIcon;
    /**
     * Backs getRoot; bind also stores this same view in root, so getRoot and root never differ.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView txtName;

    private ItemAdVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon, @NonNull ConstraintLayout root, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.root = root;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ItemAdVerticalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemAdVerticalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to resolve the root's layout params here; a true attachToParent
        // with a null viewGroup throws at addView.
        View root = layoutInflater.inflate(R.layout.item_ad_vertical, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdVerticalBinding bind(@NonNull View view) {
        // The lookups run in the order img_icon then txt_name, and id tracks the current one so
        // the message reports the first child missing.
        int id = R.id.img_icon;
        ImageView imgIcon = (ImageView) view.findViewById(id);
        if (imgIcon != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.txt_name;
            TextView txtName = (TextView) view.findViewById(id);
            if (txtName != null) {
                return new ItemAdVerticalBinding((ConstraintLayout) view, imgIcon, root, txtName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the item_ad_nine_more layout by inflating it or taking an already inflated view, then
 * finding an image child and a text child by id and keeping them in final fields for callers to
 * fill. Both inflate overloads end in bind, so every path shares the same lookups and throws the
 * same exception when a child is absent.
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

public final class ItemAdNineMoreBinding implements ViewBinding {
    @NonNull
    public final ImageView imgIcon;
    /**
     * Returned by getRoot; bind passes the same cast view for this field and for root, so the two
     * always refer to one ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView txtName;

    private ItemAdNineMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon, @NonNull ConstraintLayout root, @NonNull TextView txtName) {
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

    public static ItemAdNineMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemAdNineMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent without attaching so the parent supplies layout params; when
        // attachToParent is true, viewGroup must be non-null because addView is then called on it.
        View root = layoutInflater.inflate(R.layout.item_ad_nine_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdNineMoreBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so if img_icon is found but txt_name is not, the
        // exception names txt_name.
        int id = R.id.img_icon;
        ImageView imgIcon = (ImageView) view.findViewById(id);
        if (imgIcon != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.txt_name;
            TextView txtName = (TextView) view.findViewById(id);
            if (txtName != null) {
                return new ItemAdNineMoreBinding((ConstraintLayout) view, imgIcon, root, txtName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the item_app_down layout, a LinearLayout holding an avatar image, an intro text, a
 * BLTextView and a title text. inflate creates the tree and passes it to bind, which finds the
 * four children in a fixed order and either builds the binding with all of them or throws on the
 * first one absent.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.noober.background.view.BLTextView;

public final class ItemAppDownBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final BLTextView tvLeft;
    @NonNull
    public final TextView tvWebsiteTitle;

    private ItemAppDownBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvIntro, @NonNull BLTextView tvLeft, @NonNull TextView tvWebsiteTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvIntro = tvIntro;
        this.tvLeft = tvLeft;
        this.tvWebsiteTitle = tvWebsiteTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ItemAppDownBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, layout attributes on the XML root get no LayoutParams, so the
        // three-argument overload is the one to use when a container is at hand.
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemAppDownBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_app_down, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppDownBinding bind(@NonNull View view) {
        // The avatar id comes from com.jinye.jy617.R while the other three come from this
        // package's R; each id is stored before its lookup so the exception can name the child not
        // found.
        int id = com.jinye.jy617.R.id.ivAvatar;
        ImageView ivAvatar = (ImageView) view.findViewById(id);
        if (ivAvatar != null) {
            id = R.id.tv_intro;
            TextView tvIntro = (TextView) view.findViewById(id);
            if (tvIntro != null) {
                id = R.id.tv_left;
                // A view with this id that is not a BLTextView throws ClassCastException here;
                // only a null result falls through to the exception below.
                BLTextView tvLeft = (BLTextView) view.findViewById(id);
                if (tvLeft != null) {
                    id = R.id.tv_website_title;
                    TextView tvWebsiteTitle = (TextView) view.findViewById(id);
                    if (tvWebsiteTitle != null) {
                        return new ItemAppDownBinding((LinearLayout) view, ivAvatar, tvIntro, tvLeft, tvWebsiteTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

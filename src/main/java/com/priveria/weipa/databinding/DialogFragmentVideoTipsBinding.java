/*
 * Binds the two text views of the dialog_fragment_video_tips layout, which has a FrameLayout root,
 * to typed final fields. The inflate overloads inflate the layout and pass its root to bind, which
 * finds tvMakeSure and then tvTips. It throws on the first one it cannot find, so a returned
 * instance always has both fields set.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class DialogFragmentVideoTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvMakeSure;

    @NonNull
    public final TextView tvTips;

    private DialogFragmentVideoTipsBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvMakeSure, @NonNull TextView tvTips) {
        // Stores the references passed in from bind; it is reached only after both lookups have
        // succeeded.
        this.rootView = rootView;
        this.tvMakeSure = tvMakeSure;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentVideoTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; if attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_fragment_video_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentVideoTipsBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the exception can name the missing view.
        int id;
        // If tvMakeSure is missing, tvTips is never looked up and only tvMakeSure is reported.
        missingId: {
            id = com.jinye.jy617.R.id.tvMakeSure;
            TextView tvMakeSure = rootView.findViewById(id);
            if (tvMakeSure == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvTips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout.
            return new DialogFragmentVideoTipsBinding((FrameLayout) rootView, tvMakeSure, tvTips);
        }
        // The message names the missing view, for example with a name ending in ":id/tvTips".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

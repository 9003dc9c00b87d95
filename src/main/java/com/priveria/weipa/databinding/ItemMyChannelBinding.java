/*
 * Binds the channel row: a delete icon and one text item inside a BLConstraintLayout root. Both
 * inflate methods end in bind, which looks up the two children in order and throws, naming the
 * first absent id, if one is missing.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.noober.background.view.BLConstraintLayout;

/**
 * 我的频道
 */
public final class ItemMyChannelBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final ImageView ivDeleteChannel;

    /**
     * Holds the same view as rootView; bind passes the one cast root for both.
     */
    @NonNull
    public final BLConstraintLayout root;

    @NonNull
    public final TextView tvItem;

    private ItemMyChannelBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivDeleteChannel,
            @NonNull BLConstraintLayout root, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.ivDeleteChannel = ivDeleteChannel;
        this.root = root;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. The row is attached below by hand so that root
        // stays the row itself and not the parent.
        View root = inflater.inflate(R.layout.item_my_channel, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyChannelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If iv_delete_channel is missing, id still holds its value when the block breaks, so the
        // exception names that view and tv_item is never searched.
        missingId: {
            id = R.id.iv_delete_channel;
            ImageView ivDeleteChannel = rootView.findViewById(id);
            if (ivDeleteChannel == null) {
                break missingId;
            }

            // The cast runs before the tv_item lookup, so a root that is not a BLConstraintLayout
            // throws ClassCastException even if tv_item exists.
            BLConstraintLayout root = (BLConstraintLayout) rootView;

            id = R.id.tv_item;
            TextView tvItem = rootView.findViewById(id);
            if (tvItem == null) {
                break missingId;
            }

            return new ItemMyChannelBinding((BLConstraintLayout) rootView, ivDeleteChannel, root, tvItem);
        }
        // The message carries the resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

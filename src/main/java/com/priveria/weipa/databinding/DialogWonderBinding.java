/*
 * Binds the wonder dialog layout, a LinearLayout root holding a RealtimeBlurView, an image and a
 * BLTextView, to public fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.priveria.weipa.R;
import com.noober.background.view.BLTextView;

public final class DialogWonderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * RealtimeBlurView comes from an external library and is stored as found. bind does not
     * configure it.
     */
    @NonNull
    public final RealtimeBlurView blurView;

    @NonNull
    public final ImageView ivWonder;

    @NonNull
    public final BLTextView tvOpenMember;

    private DialogWonderBinding(@NonNull LinearLayout rootView,
        @NonNull RealtimeBlurView blurView, @NonNull ImageView ivWonder,
        @NonNull BLTextView tvOpenMember) {
      this.rootView = rootView;
      this.blurView = blurView;
      this.ivWonder = ivWonder;
      this.tvOpenMember = tvOpenMember;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogWonderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWonderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater returning the layout root instead of the parent, which bind
      // relies on when it casts to LinearLayout.
      View root = inflater.inflate(R.layout.dialog_wonder, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogWonderBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.blur_view;
        RealtimeBlurView blurView = rootView.findViewById(id);
        if (blurView == null) {
          break missingId;
        }

        id = R.id.iv_wonder;
        ImageView ivWonder = rootView.findViewById(id);
        if (ivWonder == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.tv_open_member;
        BLTextView tvOpenMember = rootView.findViewById(id);
        if (tvOpenMember == null) {
          break missingId;
        }

        // The LinearLayout cast runs only after blur_view, iv_wonder and tv_open_member have all
        // been found.
        return new DialogWonderBinding((LinearLayout) rootView, blurView, ivWonder, tvOpenMember);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

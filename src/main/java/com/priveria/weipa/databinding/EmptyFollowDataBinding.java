/*
 * Holds the views of the empty_follow_data layout: its LinearLayout root, also exposed as
 * llNodata, and the tip TextView inside it. Both inflate overloads route through bind. bind needs
 * the root to be a LinearLayout that contains tv_empty_tips, and throws otherwise.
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

public final class EmptyFollowDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView. The two references cannot differ because both come from the one
     * cast in bind.
     */
    @NonNull
    public final LinearLayout llNodata;

    @NonNull
    public final TextView tvEmptyTips;

    private EmptyFollowDataBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout llNodata, @NonNull TextView tvEmptyTips) {
      this.rootView = rootView;
      this.llNodata = llNodata;
      this.tvEmptyTips = tvEmptyTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static EmptyFollowDataBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyFollowDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.empty_follow_data, parent, false);
      // addView runs only when attachToParent is true, so a null parent is allowed only with
      // false.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static EmptyFollowDataBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The root is cast directly with no lookup. A root of another type throws
        // ClassCastException before tv_empty_tips is searched.
        LinearLayout llNodata = (LinearLayout) rootView;

        id = R.id.tv_empty_tips;
        TextView tvEmptyTips = rootView.findViewById(id);
        if (tvEmptyTips == null) {
          break missingId;
        }

        return new EmptyFollowDataBinding((LinearLayout) rootView, llNodata, tvEmptyTips);
      }
      // Reached only when tv_empty_tips is absent. id then holds that ID, and getResourceName
      // yields its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

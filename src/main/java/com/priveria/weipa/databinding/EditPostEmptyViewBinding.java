/*
 * Binds an empty-state layout whose LinearLayout root doubles as llNodata and holds one TextView
 * for the tip text. inflate ends in bind, which casts the root and then finds tv_empty_tips. If
 * tv_empty_tips is absent, bind throws a NullPointerException carrying its resource name.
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

public final class EditPostEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNodata;

    @NonNull
    public final TextView tvEmptyTips;

    private EditPostEmptyViewBinding(@NonNull LinearLayout rootView,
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
    public static EditPostEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPostEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false lets the inflater return the layout root, which bind then casts to
      // LinearLayout.
      View root = inflater.inflate(R.layout.edit_post_empty_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static EditPostEmptyViewBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // llNodata needs no lookup because it is the root itself. The cast comes before any ID is
        // assigned, so a root of the wrong type fails with ClassCastException rather than the
        // missing-view message.
        LinearLayout llNodata = (LinearLayout) rootView;

        id = R.id.tv_empty_tips;
        TextView tvEmptyTips = rootView.findViewById(id);
        // tv_empty_tips is the only lookup, so it is the only ID the error path below can ever
        // report.
        if (tvEmptyTips == null) {
          break missingId;
        }

        return new EditPostEmptyViewBinding((LinearLayout) rootView, llNodata, tvEmptyTips);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

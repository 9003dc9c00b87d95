/*
 * Binds the locked-user confirmation layout, whose root is a FrameLayout, to named fields for its
 * dismiss icon, confirm text, title, content text and divider view. The inflate overloads inflate
 * the layout and hand the root to bind, which finds each child by ID and throws on the first one
 * missing. The root appears twice: as the private rootView returned by getRoot and as the public
 * root field, and both are the same object.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class DialogUserLockedConfirmBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDismiss;

    /**
     * Same object as rootView, reachable without calling getRoot.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvtTitle;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final View viewLine1;

    private DialogUserLockedConfirmBinding(@NonNull FrameLayout rootView,
        @NonNull ImageView ivDismiss, @NonNull FrameLayout root, @NonNull TextView tvConfirm,
        @NonNull TextView tvtTitle, @NonNull TextView txtContent, @NonNull View viewLine1) {
      this.rootView = rootView;
      this.ivDismiss = ivDismiss;
      this.root = root;
      this.tvConfirm = tvConfirm;
      this.tvtTitle = tvtTitle;
      this.txtContent = txtContent;
      this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogUserLockedConfirmBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserLockedConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attach false so the returned view is the layout root that bind casts.
      // Attaching, when asked for, happens through addView, which needs a non-null parent.
      View root = inflater.inflate(R.layout.dialog_user_locked_confirm, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogUserLockedConfirmBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = com.jinye.jy617.R.id.iv_dismiss;
        ImageView ivDismiss = rootView.findViewById(id);
        if (ivDismiss == null) {
          break missingId;
        }

        // root needs no lookup because it is the bound view itself. It is cast only after
        // iv_dismiss is found, so a root that is not a FrameLayout fails here with
        // ClassCastException before the remaining IDs are checked.
        FrameLayout root = (FrameLayout) rootView;

        id = com.jinye.jy617.R.id.tv_confirm;
        TextView tvConfirm = rootView.findViewById(id);
        if (tvConfirm == null) {
          break missingId;
        }

        id = R.id.tvtTitle;
        TextView tvtTitle = rootView.findViewById(id);
        if (tvtTitle == null) {
          break missingId;
        }

        id = R.id.txt_content;
        TextView txtContent = rootView.findViewById(id);
        if (txtContent == null) {
          break missingId;
        }

        id = R.id.viewLine1;
        View viewLine1 = rootView.findViewById(id);
        if (viewLine1 == null) {
          break missingId;
        }

        return new DialogUserLockedConfirmBinding((FrameLayout) rootView, ivDismiss, root,
            tvConfirm, tvtTitle, txtContent, viewLine1);
      }
      // Reached only through a break. id names the first of iv_dismiss, tv_confirm, tvtTitle,
      // txt_content and viewLine1, in that order, that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

/*
 * Binds the ConstraintLayout root of the dialog_pay_tip layout with its two ImageViews and four
 * TextViews. The inflate overloads differ only in whether a parent is given, and both end in bind.
 * bind resolves the six children in field order and fails on the first missing one with a
 * NullPointerException carrying its resource name.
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

public final class DialogPayTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView tvPayExample;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipHead;

  @NonNull
  public final TextView tvUploadProof;

  /**
   * Only bind calls this, so each view passed in has already been checked.
   */
  private DialogPayTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDemo,
      @NonNull ImageView ivDismiss, @NonNull TextView tvPayExample, @NonNull TextView tvTipContent,
      @NonNull TextView tvTipHead, @NonNull TextView tvUploadProof) {
    this.rootView = rootView;
    this.ivDemo = ivDemo;
    this.ivDismiss = ivDismiss;
    this.tvPayExample = tvPayExample;
    this.tvTipContent = tvTipContent;
    this.tvTipHead = tvTipHead;
    this.tvUploadProof = tvUploadProof;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout parameters from a parent and is not attached to any.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_tip, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ivDemo;
      ImageView ivDemo = rootView.findViewById(id);
      if (ivDemo == null) {
        break missingId;
      }

      // iv_dismiss and tvUploadProof are read from another package's R class; the other four IDs
      // are this app's own.
      id = com.jinye.jy617.R.id.iv_dismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tv_pay_example;
      TextView tvPayExample = rootView.findViewById(id);
      if (tvPayExample == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_head;
      TextView tvTipHead = rootView.findViewById(id);
      if (tvTipHead == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvUploadProof;
      TextView tvUploadProof = rootView.findViewById(id);
      if (tvUploadProof == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check, and a different root type fails with
      // ClassCastException.
      return new DialogPayTipBinding((ConstraintLayout) rootView, ivDemo, ivDismiss, tvPayExample,
          tvTipContent, tvTipHead, tvUploadProof);
    }
    // For example, if tv_tip_content is absent, id still holds R.id.tv_tip_content here, so the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

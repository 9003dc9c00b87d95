/*
 * Wraps the ConstraintLayout root of the dialog_joy_pay layout and its eight children: a close
 * image, a LinearLayout, a ShadowRelativeLayout and five TextViews. inflate builds the tree from
 * the layout and always delegates to bind. bind looks up the children in the order the fields are
 * declared. It throws NullPointerException naming the first ID it cannot find, so one call reports
 * at most one missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.widget.ShadowRelativeLayout;

public final class DialogJoyPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final ShadowRelativeLayout rlVip;

  @NonNull
  public final TextView tvHaveVipTips;

  @NonNull
  public final TextView tvMakeSure;

  @NonNull
  public final TextView tvNotHaveVipTips;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTips;

  private DialogJoyPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout llBuy, @NonNull ShadowRelativeLayout rlVip,
      @NonNull TextView tvHaveVipTips, @NonNull TextView tvMakeSure,
      @NonNull TextView tvNotHaveVipTips, @NonNull TextView tvRecharge, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.llBuy = llBuy;
    this.rlVip = rlVip;
    this.tvHaveVipTips = tvHaveVipTips;
    this.tvMakeSure = tvMakeSure;
    this.tvNotHaveVipTips = tvNotHaveVipTips;
    this.tvRecharge = tvRecharge;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoyPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout parameters
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When it is requested, addView puts the root after
    // the parent's existing children.
    View root = inflater.inflate(R.layout.dialog_joy_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoyPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = com.jinye.jy617.R.id.iv_close_dialog;
      ImageView ivCloseDialog = rootView.findViewById(id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      // rl_vip is the only ID here read from this app's own R class. The other seven come from
      // another package's R, so the layout has to carry those IDs.
      id = R.id.rl_vip;
      ShadowRelativeLayout rlVip = rootView.findViewById(id);
      if (rlVip == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvHaveVipTips;
      TextView tvHaveVipTips = rootView.findViewById(id);
      if (tvHaveVipTips == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvMakeSure;
      TextView tvMakeSure = rootView.findViewById(id);
      if (tvMakeSure == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvNotHaveVipTips;
      TextView tvNotHaveVipTips = rootView.findViewById(id);
      if (tvNotHaveVipTips == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a ConstraintLayout.
      return new DialogJoyPayBinding((ConstraintLayout) rootView, ivCloseDialog, llBuy, rlVip,
          tvHaveVipTips, tvMakeSure, tvNotHaveVipTips, tvRecharge, tvTips);
    }
    // Runs only after a break. id then still holds the ID of the view that was not found, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

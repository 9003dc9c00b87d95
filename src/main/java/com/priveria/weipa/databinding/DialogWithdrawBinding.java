/*
 * Binds the withdrawal dialog layout: a FrameLayout root holding six WithdrawItemView rows, a
 * dismiss icon, two TextViews and a BLTextView confirm button. Callers reach it through the
 * inflate overloads or through bind, and inflate always ends in bind. bind resolves the ten
 * children in declaration order and stops at the first ID it cannot find. All fields are set once
 * in the private constructor, so a returned binding never has a missing view.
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
import com.priveria.weipa.widget.WithdrawItemView;
import com.noober.background.view.BLTextView;

public final class DialogWithdrawBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The six con fields are WithdrawItemView instances. This binding holds only references to
     * them and does not reach into their contents.
     */
    @NonNull
    public final WithdrawItemView conFee;

    @NonNull
    public final WithdrawItemView conName;

    @NonNull
    public final WithdrawItemView conPayeeAccount;

    @NonNull
    public final WithdrawItemView conReceiveMoney;

    @NonNull
    public final WithdrawItemView conType;

    @NonNull
    public final WithdrawItemView conWithdrawMoney;

    @NonNull
    public final ImageView ivDismiss;

    @NonNull
    public final TextView tv6;

    /**
     * Typed BLTextView, so the view under tv_confirm in this layout must be that class or a
     * subclass. A plain TextView there makes bind fail with ClassCastException.
     */
    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final TextView tvExchangeTitle;

    private DialogWithdrawBinding(@NonNull FrameLayout rootView,
        @NonNull WithdrawItemView conFee, @NonNull WithdrawItemView conName,
        @NonNull WithdrawItemView conPayeeAccount, @NonNull WithdrawItemView conReceiveMoney,
        @NonNull WithdrawItemView conType, @NonNull WithdrawItemView conWithdrawMoney,
        @NonNull ImageView ivDismiss, @NonNull TextView tv6, @NonNull BLTextView tvConfirm,
        @NonNull TextView tvExchangeTitle) {
      this.rootView = rootView;
      this.conFee = conFee;
      this.conName = conName;
      this.conPayeeAccount = conPayeeAccount;
      this.conReceiveMoney = conReceiveMoney;
      this.conType = conType;
      this.conWithdrawMoney = conWithdrawMoney;
      this.ivDismiss = ivDismiss;
      this.tv6 = tv6;
      this.tvConfirm = tvConfirm;
      this.tvExchangeTitle = tvExchangeTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params for the root. false
      // keeps the inflater from attaching and makes it return the layout root itself.
      View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
      // attachToParent true with a null parent throws NullPointerException at addView.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogWithdrawBinding bind(@NonNull View rootView) {
      // Holds the ID of the lookup in progress, which the error path reads after a break.
      int id;
      missingId: {
        id = com.jinye.jy617.R.id.con_fee;
        // The inferred type parameter casts the found view to WithdrawItemView. A different class
        // under con_fee throws ClassCastException, not the missing-view exception.
        WithdrawItemView conFee = rootView.findViewById(id);
        if (conFee == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.con_name;
        WithdrawItemView conName = rootView.findViewById(id);
        if (conName == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.con_payee_account;
        WithdrawItemView conPayeeAccount = rootView.findViewById(id);
        if (conPayeeAccount == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.con_receive_money;
        WithdrawItemView conReceiveMoney = rootView.findViewById(id);
        if (conReceiveMoney == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.con_type;
        WithdrawItemView conType = rootView.findViewById(id);
        if (conType == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.con_withdraw_money;
        WithdrawItemView conWithdrawMoney = rootView.findViewById(id);
        if (conWithdrawMoney == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.iv_dismiss;
        ImageView ivDismiss = rootView.findViewById(id);
        if (ivDismiss == null) {
          break missingId;
        }

        id = R.id.tv6;
        TextView tv6 = rootView.findViewById(id);
        if (tv6 == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.tv_confirm;
        BLTextView tvConfirm = rootView.findViewById(id);
        if (tvConfirm == null) {
          break missingId;
        }

        id = R.id.tv_exchange_title;
        TextView tvExchangeTitle = rootView.findViewById(id);
        if (tvExchangeTitle == null) {
          break missingId;
        }

        // The root is cast to FrameLayout last, after all ten lookups have succeeded.
        return new DialogWithdrawBinding((FrameLayout) rootView, conFee, conName, conPayeeAccount,
            conReceiveMoney, conType, conWithdrawMoney, ivDismiss, tv6, tvConfirm,
            tvExchangeTitle);
      }
      // getResourceName turns the numeric ID into its package:type/entry form for the message. For
      // example, with con_fee through con_type present and con_withdraw_money absent, the message
      // names con_withdraw_money.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

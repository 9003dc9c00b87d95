/*
 * Inflates the act_diamond_withdraw layout, or wraps a matching view, and exposes its 21 child
 * views as non-null public fields. They cover four text inputs, three BLRelativeLayout rows, a
 * confirm button, a header container, a title view and a set of labels. Both inflate overloads
 * finish in bind. bind looks up every child by id in a fixed order and builds the binding only if
 * none is missing. The first absent id ends the search and is reported in a NullPointerException
 * with its resource name.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ActDiamondWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this id passes the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View bgWithdraw;

  /**
   * Declared as BLTextView rather than Button, so the view with this id must be a BLTextView or a
   * subclass of it.
   */
  @NonNull
  public final BLTextView btnConfirm;

  /**
   * A ConstraintLayout nested inside the root. findViewById searches the root's whole subtree, so
   * nested children such as this one are found as well.
   */
  @NonNull
  public final ConstraintLayout conHead;

  @NonNull
  public final EditText etInputAccountType;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputReceivableAccount;

  @NonNull
  public final EditText etWithdrawNumber;

  /**
   * This and the other two BLRelativeLayout fields get their type from the generic findViewById on
   * assignment. A view of another type with the same id throws ClassCastException.
   */
  @NonNull
  public final BLRelativeLayout llName;

  @NonNull
  public final BLRelativeLayout llReceivableAccount;

  @NonNull
  public final BLRelativeLayout llType;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvCanWithdrawMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReceivableAccount;

  @NonNull
  public final TextView tvTextAll;

  @NonNull
  public final TextView tvTextPayee;

  @NonNull
  public final TextView tvWithdrawRule;

  /**
   * Private, and called only after all 21 lookups have succeeded, so no public field is ever null
   * in a built binding.
   */
  private ActDiamondWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull View bgWithdraw,
      @NonNull BLTextView btnConfirm, @NonNull ConstraintLayout conHead,
      @NonNull EditText etInputAccountType, @NonNull EditText etInputName,
      @NonNull EditText etInputReceivableAccount, @NonNull EditText etWithdrawNumber,
      @NonNull BLRelativeLayout llName, @NonNull BLRelativeLayout llReceivableAccount,
      @NonNull BLRelativeLayout llType, @NonNull TextView textTip, @NonNull TitleView titleView,
      @NonNull TextView tvAccountType, @NonNull TextView tvCanWithdrawMoney,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvRate,
      @NonNull TextView tvReceivableAccount, @NonNull TextView tvTextAll,
      @NonNull TextView tvTextPayee, @NonNull TextView tvWithdrawRule) {
    this.rootView = rootView;
    this.bgWithdraw = bgWithdraw;
    this.btnConfirm = btnConfirm;
    this.conHead = conHead;
    this.etInputAccountType = etInputAccountType;
    this.etInputName = etInputName;
    this.etInputReceivableAccount = etInputReceivableAccount;
    this.etWithdrawNumber = etWithdrawNumber;
    this.llName = llName;
    this.llReceivableAccount = llReceivableAccount;
    this.llType = llType;
    this.textTip = textTip;
    this.titleView = titleView;
    this.tvAccountType = tvAccountType;
    this.tvCanWithdrawMoney = tvCanWithdrawMoney;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvReceivableAccount = tvReceivableAccount;
    this.tvTextAll = tvTextAll;
    this.tvTextPayee = tvTextPayee;
    this.tvWithdrawRule = tvWithdrawRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDiamondWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller places the root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDiamondWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_diamond_withdraw, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path out of inflate goes through bind, so a layout missing any listed id fails at
    // inflation time and not at first use.
    return bind(root);
  }

  @NonNull
  public static ActDiamondWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids come from two R classes: this package's R and com.jinye.jy617.R. Lookups match on the
      // integer value alone, so each one depends on the layout using that value.
      id = R.id.bg_withdraw;
      View bgWithdraw = rootView.findViewById(id);
      if (bgWithdraw == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.btn_confirm;
      BLTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.con_head;
      ConstraintLayout conHead = rootView.findViewById(id);
      if (conHead == null) {
        break missingId;
      }

      // The four EditText fields are looked up one after another. If et_input_name and
      // et_withdraw_number are both absent, the exception names et_input_name, since the checks
      // stop at the first failure.
      id = com.jinye.jy617.R.id.et_input_account_type;
      EditText etInputAccountType = rootView.findViewById(id);
      if (etInputAccountType == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.et_input_name;
      EditText etInputName = rootView.findViewById(id);
      if (etInputName == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.et_input_receivable_account;
      EditText etInputReceivableAccount = rootView.findViewById(id);
      if (etInputReceivableAccount == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.et_withdraw_number;
      EditText etWithdrawNumber = rootView.findViewById(id);
      if (etWithdrawNumber == null) {
        break missingId;
      }

      id = R.id.ll_name;
      BLRelativeLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_receivable_account;
      BLRelativeLayout llReceivableAccount = rootView.findViewById(id);
      if (llReceivableAccount == null) {
        break missingId;
      }

      id = R.id.ll_type;
      BLRelativeLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // The title bar uses the title_view id here, while some other bindings use titleView, so a
      // layout must match the exact id this method expects.
      id = com.jinye.jy617.R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_can_withdraw_money;
      TextView tvCanWithdrawMoney = rootView.findViewById(id);
      if (tvCanWithdrawMoney == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_receivable_account;
      TextView tvReceivableAccount = rootView.findViewById(id);
      if (tvReceivableAccount == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_text_all;
      TextView tvTextAll = rootView.findViewById(id);
      if (tvTextAll == null) {
        break missingId;
      }

      id = R.id.tv_text_payee;
      TextView tvTextPayee = rootView.findViewById(id);
      if (tvTextPayee == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_rule;
      TextView tvWithdrawRule = rootView.findViewById(id);
      if (tvWithdrawRule == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Otherwise this line
      // throws ClassCastException after all lookups have passed.
      return new ActDiamondWithdrawBinding((ConstraintLayout) rootView, bgWithdraw, btnConfirm,
          conHead, etInputAccountType, etInputName, etInputReceivableAccount, etWithdrawNumber,
          llName, llReceivableAccount, llType, textTip, titleView, tvAccountType,
          tvCanWithdrawMoney, tvMoney, tvName, tvRate, tvReceivableAccount, tvTextAll, tvTextPayee,
          tvWithdrawRule);
    }
    // Reached only by a break, with id still holding the value whose lookup returned null.
    // getResourceName converts that value to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

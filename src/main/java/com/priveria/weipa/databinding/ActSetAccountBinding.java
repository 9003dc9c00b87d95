/*
 * Binds the act_set_account layout, whose root is a ConstraintLayout holding thirteen required
 * views in all. These include account and password inputs, a confirm button, an eye icon, a plain
 * View, a title bar and several text views. The inflate overloads build the view tree and delegate
 * to bind, which resolves each view by ID in field order. bind constructs the binding only when
 * all thirteen are present; a failed lookup throws a NullPointerException carrying the missing
 * ID's resource name.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;
import com.priveria.weipa.widget.ClearableEditText;

public final class ActSetAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Both input fields use the ClearableEditText from the app's widget package, so the views under
   * these IDs must be of that class or a subclass.
   */
  @NonNull
  public final ClearableEditText etAccount;

  @NonNull
  public final ClearableEditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final View pwdBg;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private ActSetAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ClearableEditText etAccount, @NonNull ClearableEditText etPwd,
      @NonNull ImageView ivEye, @NonNull View pwdBg, @NonNull TextView textView6,
      @NonNull TitleView titleView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvError, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.pwdBg = pwdBg;
    this.textView6 = textView6;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvError = tvError;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. When
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_set_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run in field order. For example, if et_pwd is absent, the break happens with id
    // still set to et_pwd, and iv_eye onward is never searched.
    missingId: {
      id = com.jinye.jy617.R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.et_account;
      ClearableEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.et_pwd;
      ClearableEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_eye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.pwd_bg;
      View pwdBg = rootView.findViewById(id);
      if (pwdBg == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all thirteen views were found.
      return new ActSetAccountBinding((ConstraintLayout) rootView, btnConfirm, etAccount, etPwd,
          ivEye, pwdBg, textView6, titleView, tv1, tv2, tv3, tvError, tvTip1, tvTip2);
    }
    // id is the last value stored in the block, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

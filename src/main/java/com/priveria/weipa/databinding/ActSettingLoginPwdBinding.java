/*
 * Binds the act_setting_login_pwd layout, a LinearLayout root with ten required views in all.
 * These are three ClearAbleEditText fields, a CountDownTextView, a RelativeLayout, a title bar, a
 * button and three text views. inflate creates the tree and hands it to bind, which looks up every
 * view by ID and builds the binding only if none is missing. Otherwise bind throws a
 * NullPointerException naming the first absent ID.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priveria.framework.widget.ClearAbleEditText;
import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;
import com.priveria.weipa.widget.CountDownTextView;

public final class ActSettingLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  /**
   * These three fields use ClearAbleEditText from the framework widget package, a different class
   * from the ClearableEditText used by the account binding, so the layout's views must be this
   * one.
   */
  @NonNull
  public final ClearAbleEditText etPwd;

  @NonNull
  public final ClearAbleEditText etSecondPwd;

  @NonNull
  public final ClearAbleEditText etValidate;

  /**
   * Typed as the app's CountDownTextView, so the view under this ID must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CountDownTextView mCountDownTextView;

  @NonNull
  public final RelativeLayout rlValidate;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActSettingLoginPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull ClearAbleEditText etPwd, @NonNull ClearAbleEditText etSecondPwd,
      @NonNull ClearAbleEditText etValidate, @NonNull CountDownTextView mCountDownTextView,
      @NonNull RelativeLayout rlValidate, @NonNull TitleView titleView, @NonNull TextView tvLeft,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.etPwd = etPwd;
    this.etSecondPwd = etSecondPwd;
    this.etValidate = etValidate;
    this.mCountDownTextView = mCountDownTextView;
    this.rlValidate = rlValidate;
    this.titleView = titleView;
    this.tvLeft = tvLeft;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this root for bind. addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_setting_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingLoginPwdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Every failed lookup leaves the labeled block and skips the constructor call. For example, a
    // layout without tv_phone_num breaks out on the ninth lookup, with id set to that ID.
    missingId: {
      id = com.jinye.jy617.R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.et_pwd;
      ClearAbleEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.et_second_pwd;
      ClearAbleEditText etSecondPwd = rootView.findViewById(id);
      if (etSecondPwd == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.et_validate;
      ClearAbleEditText etValidate = rootView.findViewById(id);
      if (etValidate == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.mCountDownTextView;
      CountDownTextView mCountDownTextView = rootView.findViewById(id);
      if (mCountDownTextView == null) {
        break missingId;
      }

      id = R.id.rl_validate;
      RelativeLayout rlValidate = rootView.findViewById(id);
      if (rlValidate == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's return type.
      return new ActSettingLoginPwdBinding((LinearLayout) rootView, btnFinish, etPwd, etSecondPwd,
          etValidate, mCountDownTextView, rlValidate, titleView, tvLeft, tvPhoneNum, tvTip);
    }
    // The resource name of the failed ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

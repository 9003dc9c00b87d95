/*
 * Binds the pay-wait layout's views into one object. `inflate` builds the view tree from the
 * layout, and `bind` looks up sixteen required views by ID in a fixed order. The private
 * constructor then stores each result in a final field. The first lookup that returns null stops
 * the walk and becomes a NullPointerException naming that ID, so a caller gets either every field
 * set or no binding at all. Nothing changes after construction; callers read the public fields and
 * `getRoot` once a static factory returns.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;

public final class ActivityPayWaitBinding implements ViewBinding {

  /**
   * Top of the bound tree. `bind` gets it by casting the view passed in, so it is the caller's own
   * object, not a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChargeHistory;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final LinearLayout llContainerFive;

  @NonNull
  public final LinearLayout llContainerFour;

  @NonNull
  public final LinearLayout llContainerOne;

  @NonNull
  public final LinearLayout llContainerThree;

  @NonNull
  public final LinearLayout llContainerTwo;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChargeContent;

  @NonNull
  public final TextView tvChargeType;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderSuccess;

  @NonNull
  public final TextView tvTipTwo;

  @NonNull
  public final TextView tvTradingTime;

  @NonNull
  public final TextView tvVipDays;

  /**
   * Private, so instances come only from `bind`, which passes views already checked to be
   * non-null. The constructor only copies references and does no lookups of its own.
   */
  private ActivityPayWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChargeHistory, @NonNull ImageView ivGou,
      @NonNull LinearLayout llContainerFive, @NonNull LinearLayout llContainerFour,
      @NonNull LinearLayout llContainerOne, @NonNull LinearLayout llContainerThree,
      @NonNull LinearLayout llContainerTwo, @NonNull TitleView titleView,
      @NonNull TextView tvAmount, @NonNull TextView tvChargeContent,
      @NonNull TextView tvChargeType, @NonNull TextView tvOrderSn,
      @NonNull TextView tvOrderSuccess, @NonNull TextView tvTipTwo,
      @NonNull TextView tvTradingTime, @NonNull TextView tvVipDays) {
    this.rootView = rootView;
    this.btnChargeHistory = btnChargeHistory;
    this.ivGou = ivGou;
    this.llContainerFive = llContainerFive;
    this.llContainerFour = llContainerFour;
    this.llContainerOne = llContainerOne;
    this.llContainerThree = llContainerThree;
    this.llContainerTwo = llContainerTwo;
    this.titleView = titleView;
    this.tvAmount = tvAmount;
    this.tvChargeContent = tvChargeContent;
    this.tvChargeType = tvChargeType;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderSuccess = tvOrderSuccess;
    this.tvTipTwo = tvTipTwo;
    this.tvTradingTime = tvTradingTime;
    this.tvVipDays = tvVipDays;
  }

  /**
   * Returns the ConstraintLayout held since construction, the single view that stands for this
   * whole binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the new tree has no parent and no
   * parent layout params are applied.
   */
  @NonNull
  public static ActivityPayWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when a parent is given. The parent only supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pay_wait, parent, false);
    // If `attachToParent` is true and `parent` is null, `addView` runs on null and throws a
    // NullPointerException before `bind` is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWaitBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after a break knows which view was
    // absent.
    int id;
    // The labeled block is the single exit for failure: each null check breaks out of it, while
    // success returns from inside. Reaching the lines after it therefore means a lookup failed.
    missingId: {
      // Lookups run in field order. If `btnChargeHistory` and `ivGou` are both absent, the error
      // names `btnChargeHistory`, because the first null breaks before later IDs are tried.
      id = com.jinye.jy617.R.id.btnChargeHistory;
      Button btnChargeHistory = rootView.findViewById(id);
      if (btnChargeHistory == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ivGou;
      ImageView ivGou = rootView.findViewById(id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.llContainerFive;
      LinearLayout llContainerFive = rootView.findViewById(id);
      if (llContainerFive == null) {
        break missingId;
      }

      id = R.id.llContainerFour;
      LinearLayout llContainerFour = rootView.findViewById(id);
      if (llContainerFour == null) {
        break missingId;
      }

      id = R.id.llContainerOne;
      LinearLayout llContainerOne = rootView.findViewById(id);
      if (llContainerOne == null) {
        break missingId;
      }

      id = R.id.llContainerThree;
      LinearLayout llContainerThree = rootView.findViewById(id);
      if (llContainerThree == null) {
        break missingId;
      }

      id = R.id.llContainerTwo;
      LinearLayout llContainerTwo = rootView.findViewById(id);
      if (llContainerTwo == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvChargeContent;
      TextView tvChargeContent = rootView.findViewById(id);
      if (tvChargeContent == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvChargeType;
      TextView tvChargeType = rootView.findViewById(id);
      if (tvChargeType == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvOrderSn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvOrderSuccess;
      TextView tvOrderSuccess = rootView.findViewById(id);
      if (tvOrderSuccess == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvTipTwo;
      TextView tvTipTwo = rootView.findViewById(id);
      if (tvTipTwo == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvTradingTime;
      TextView tvTradingTime = rootView.findViewById(id);
      if (tvTradingTime == null) {
        break missingId;
      }

      id = R.id.tvVipDays;
      TextView tvVipDays = rootView.findViewById(id);
      if (tvVipDays == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to `bind` is not a ConstraintLayout,
      // even when all sixteen child views were found.
      return new ActivityPayWaitBinding((ConstraintLayout) rootView, btnChargeHistory, ivGou,
          llContainerFive, llContainerFour, llContainerOne, llContainerThree, llContainerTwo,
          titleView, tvAmount, tvChargeContent, tvChargeType, tvOrderSn, tvOrderSuccess, tvTipTwo,
          tvTradingTime, tvVipDays);
    }
    // `getResourceName` turns the saved integer into a readable package:type/entry name for the
    // message. It throws `Resources.NotFoundException` if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the frg_work_manager_box layout into one object. inflate builds the view tree
 * from the layout and hands its root to bind. bind finds six required child views by id and stores
 * them in public final fields next to the root. A caller can also skip inflate and call bind on a
 * tree it already has. The root must be a ConstraintLayout and every id must resolve; otherwise
 * bind throws before any object exists, so a built instance never holds a null view.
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
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.priveria.weipa.R;
import com.noober.background.view.BLTextView;

public final class FrgWorkManagerBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headWorkManager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BLTextView tvOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private FrgWorkManagerBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headWorkManager, @NonNull ImageView ivBack,
      @NonNull DslTabLayout tabLayout, @NonNull BLTextView tvOrder, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headWorkManager = headWorkManager;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgWorkManagerBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgWorkManagerBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params are worked out against it, and always with
    // attach false. The attach itself happens below through addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frg_work_manager_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgWorkManagerBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id into id before the null check, so after a break id still names the
    // view that failed. For example, if tv_order is absent, the three earlier lookups pass and the
    // message names tv_order.
    missingId: {
      id = R.id.head_work_manager;
      ConstraintLayout headWorkManager = rootView.findViewById(id);
      if (headWorkManager == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tabLayout;
      DslTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_order;
      BLTextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new FrgWorkManagerBoxBinding((ConstraintLayout) rootView, headWorkManager, ivBack,
          tabLayout, tvOrder, tvTitle, viewPager);
    }
    // Reached only through a break. The id is turned into its resource name so the exception text
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

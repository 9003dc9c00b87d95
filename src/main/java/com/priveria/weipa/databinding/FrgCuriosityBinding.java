/*
 * Binds the views of the frg_curiosity layout to typed fields. The inflate overloads expand the
 * layout and pass its root to bind. bind looks up six child views by ID, stops at the first one it
 * cannot find, and otherwise wraps the root and the views in an immutable holder. Every field is
 * set once in the private constructor, and getRoot hands back the same ConstraintLayout that bind
 * received.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.priveria.weipa.R;
import com.priveria.weipa.widget.CircleImageView;
import com.noober.background.view.BLTextView;

public final class FrgCuriosityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BLTextView tvOpenMember;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FrgCuriosityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headContainer, @NonNull CircleImageView ivAvatar,
      @NonNull DslTabLayout tabLayout, @NonNull BLTextView tvOpenMember, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.ivAvatar = ivAvatar;
    this.tabLayout = tabLayout;
    this.tvOpenMember = tvOpenMember;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCuriosityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCuriosityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. When a
    // parent is given, it still shapes the root's layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frg_curiosity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCuriosityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. When a break leaves this labeled block, id
    // therefore still holds the ID of the view that was missing.
    missingId: {
      // This ID, like several below, is read from com.jinye.jy617.R, while iv_avatar comes from
      // this package's R class.
      id = com.jinye.jy617.R.id.head_container;
      ConstraintLayout headContainer = rootView.findViewById(id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tabLayout;
      DslTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_open_member;
      BLTextView tvOpenMember = rootView.findViewById(id);
      if (tvOpenMember == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout; otherwise it throws ClassCastException.
      return new FrgCuriosityBinding((ConstraintLayout) rootView, headContainer, ivAvatar, tabLayout,
          tvOpenMember, tvTitle, viewPager);
    }
    // getResourceName turns the failing int ID into its full resource name, so the exception
    // message names the view that was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

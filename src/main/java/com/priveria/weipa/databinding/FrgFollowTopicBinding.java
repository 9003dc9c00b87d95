/*
 * Holds typed references to the views of frg_follow_topic. These are an empty-state LinearLayout
 * with its tip text, a DslTabLayout, a topic BLTextView and a ViewPager. inflate expands the
 * layout and hands the root to bind. bind checks five child IDs in order and throws on the first
 * absent one. conContainer is not looked up: it is the root view itself, so conContainer and
 * getRoot return the same object.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.priveria.weipa.R;
import com.noober.background.view.BLTextView;

public final class FrgFollowTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContainer;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final BLTextView tvTopic;

  @NonNull
  public final ViewPager viewPager;

  private FrgFollowTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContainer, @NonNull LinearLayout llNodata,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvEmptyTips, @NonNull BLTextView tvTopic,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.conContainer = conContainer;
    this.llNodata = llNodata;
    this.tabLayout = tabLayout;
    this.tvEmptyTips = tvEmptyTips;
    this.tvTopic = tvTopic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgFollowTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgFollowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_follow_topic, parent, false);
    // Attachment is done by hand after inflating with attach set to false. A true attachToParent
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgFollowTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the root directly instead of a lookup, so this step can never break out. If the root
      // is not a ConstraintLayout, the cast throws ClassCastException before any ID check runs.
      ConstraintLayout conContainer = (ConstraintLayout) rootView;

      // Every later step sets id first. After a break, id identifies the missing view named in the
      // exception.
      id = com.jinye.jy617.R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tabLayout;
      DslTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Unlike the neighbouring IDs, this one comes from this package's R class rather than
      // com.jinye.jy617.R.
      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_topic;
      BLTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as conContainer, because both fields
      // refer to the same view.
      return new FrgFollowTopicBinding((ConstraintLayout) rootView, conContainer, llNodata,
          tabLayout, tvEmptyTips, tvTopic, viewPager);
    }
    // Only a break reaches this point. The resource name of the last-tried ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

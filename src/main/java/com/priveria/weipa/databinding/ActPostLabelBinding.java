/*
 * Binds the act_post_label layout, a LinearLayout root holding fourteen required child views,
 * among them an app bar, a toolbar, a collect row, tip texts and a container frame. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each view by ID in a
 * fixed order and builds the binding only when all fourteen exist. The fields are final and set
 * once in the private constructor, so a binding always holds the views found at bind time. A
 * missing view ends in a NullPointerException that names its resource.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.priveria.weipa.R;
import com.priveria.weipa.widget.LabelHeaderLayout;

public final class ActPostLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnLike;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Typed as the app's LabelHeaderLayout, so the view under this ID must be that class or a
   * subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LabelHeaderLayout icFollows;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvCollectText;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Receives views that bind has already checked for null, and it is private, so bind is the only
   * way to create an instance.
   */
  private ActPostLabelBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnLike, @NonNull FrameLayout flContainer,
      @NonNull LabelHeaderLayout icFollows, @NonNull ImageView ivCollect,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llCollect, @NonNull Toolbar toolbar,
      @NonNull ImageView tvBack, @NonNull TextView tvCollectText, @NonNull TextView tvDescribe,
      @NonNull TextView tvLabel, @NonNull TextView tvTips, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnLike = btnLike;
    this.flContainer = flContainer;
    this.icFollows = icFollows;
    this.ivCollect = ivCollect;
    this.ivSearch = ivSearch;
    this.llCollect = llCollect;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvCollectText = tvCollectText;
    this.tvDescribe = tvDescribe;
    this.tvLabel = tvLabel;
    this.tvTips = tvTips;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPostLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPostLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams, and attaching is left to addView
    // below, so inflate returns the inflated root rather than the parent. An attachToParent of
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_post_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPostLabelBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first missing
    // view and the lookups after it never run. findViewById also matches the root itself if the
    // root carries the ID.
    missingId: {
      id = com.jinye.jy617.R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnLike;
      Button btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ic_follows;
      LabelHeaderLayout icFollows = rootView.findViewById(id);
      if (icFollows == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvBack;
      ImageView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_collect_text;
      TextView tvCollectText = rootView.findViewById(id);
      if (tvCollectText == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another type throws a
      // ClassCastException even after all fourteen lookups have passed.
      return new ActPostLabelBinding((LinearLayout) rootView, appBar, btnLike, flContainer,
          icFollows, ivCollect, ivSearch, llCollect, toolbar, tvBack, tvCollectText, tvDescribe,
          tvLabel, tvTips, tvToolbarTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, for
    // example ending in id/tvTips when tvTips was the first view not found. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

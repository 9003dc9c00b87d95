/*
 * Keeps references to the LinearLayout root of the dialog_player layout and five views under it: a
 * ConstraintLayout header, two ImageViews, an XRefreshLayout and a RecyclerView. inflate produces
 * the tree and bind collects the five children by ID. bind returns a new instance only when all
 * five are present; otherwise it throws with the name of the first one missing.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.priveria.framework.widget.XRefreshLayout;
import com.priveria.weipa.R;

public final class DialogPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headBuyActivity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final XRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideo;

  private DialogPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headBuyActivity, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull XRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.headBuyActivity = headBuyActivity;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated into a detached root. Attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // All five IDs in this method come from another package's R class, while the layout itself
      // is named through this app's R.
      id = com.jinye.jy617.R.id.head_buy_activity;
      ConstraintLayout headBuyActivity = rootView.findViewById(id);
      if (headBuyActivity == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.refreshLayout;
      // The found view is assigned to XRefreshLayout, so a view of another type carrying this ID
      // fails with ClassCastException.
      XRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogPlayerBinding((LinearLayout) rootView, headBuyActivity, ivBack, ivSearch,
          refreshLayout, rvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. For example, it ends with the
    // rv_video entry when that is the only view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

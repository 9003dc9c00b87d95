/*
 * Binds item_video_ad, a BLConstraintLayout root with an ad ImageView and two TextViews. inflate
 * builds the tree, attaches it only on request and calls bind. bind finds ivAd, tvAd and tv_title
 * in that order and stops at the first one missing. The returned binding always holds all three
 * views; otherwise a NullPointerException names the first id not found.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemVideoAdBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so only bind creates instances, and only after its checks pass.
   */
  private ItemVideoAdBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivAd,
      @NonNull TextView tvAd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvAd = tvAd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so root is the BLConstraintLayout that bind casts. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAdBinding bind(@NonNull View rootView) {
    // Leaving this block reports the id of the view that could not be found.
    int id;
    missingId: {
      // ivAd's id comes from com.priveria.weipa.R while the text ids come from com.jinye.jy617.R;
      // each must match the id in the inflated layout.
      id = R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvAd;
      // Reached only after ivAd was found, so an error from here on never names ivAd.
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a BLConstraintLayout, this cast throws ClassCastException.
      return new ItemVideoAdBinding((BLConstraintLayout) rootView, ivAd, tvAd, tvTitle);
    }
    // getResourceName expands the failing id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

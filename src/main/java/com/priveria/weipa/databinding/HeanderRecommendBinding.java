/*
 * Holds the three views of the heander_recommend layout: two banners and a recycler of ads.
 * inflate turns the layout into a tree and calls bind. bind finds each view by id below the given
 * root and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.widget.CustomBanner;
import com.priveria.weipa.widget.RecyclerViewAtViewPager2;
import com.youth.banner.Banner;

public final class HeanderRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner1;

  @NonNull
  public final CustomBanner banner2;

  @NonNull
  public final RecyclerViewAtViewPager2 rvAds;

  private HeanderRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner1,
      @NonNull CustomBanner banner2, @NonNull RecyclerViewAtViewPager2 rvAds) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.rvAds = rvAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeanderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeanderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root itself when asked, so a null parent is
    // accepted only while attachToParent is false.
    View root = inflater.inflate(R.layout.heander_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeanderRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order banner1, banner2, rv_ads. A tree lacking both banners reports only
    // banner1, because the first break ends the block.
    missingId: {
      id = R.id.banner1;
      Banner banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner2;
      CustomBanner banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.rv_ads;
      RecyclerViewAtViewPager2 rvAds = rootView.findViewById(id);
      if (rvAds == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a root of another type throws ClassCastException here.
      return new HeanderRecommendBinding((ConstraintLayout) rootView, banner1, banner2, rvAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failing id goes into the message, so the exception identifies the
    // missing view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the home_tab layout to code. inflate builds the view tree and hands it to bind, which
 * fetches eight child views by id and stores them, with the scrolling root, in one object with
 * final fields. The fields hold two banners, a label container, three RecyclerViews and two text
 * views. Either every view is found and the object is built, or bind throws naming the first
 * missing id, so callers need no null checks on the fields.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.widget.CustomBanner;
import com.youth.banner.Banner;

public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner1;

  @NonNull
  public final CustomBanner banner2;

  @NonNull
  public final ConstraintLayout clLabelContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvAds;

  @NonNull
  public final RecyclerView rvWaterfall;

  @NonNull
  public final TextView waterfallMore;

  @NonNull
  public final TextView waterfallTitle;

  /**
   * Only bind calls this, after each of the eight children has been found non-null.
   */
  private HomeTabBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner1,
      @NonNull CustomBanner banner2, @NonNull ConstraintLayout clLabelContainer,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvAds,
      @NonNull RecyclerView rvWaterfall, @NonNull TextView waterfallMore,
      @NonNull TextView waterfallTitle) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.clLabelContainer = clLabelContainer;
    this.recyclerView = recyclerView;
    this.rvAds = rvAds;
    this.rvWaterfall = rvWaterfall;
    this.waterfallMore = waterfallMore;
    this.waterfallTitle = waterfallTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; the manual addView below is the only attaching step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup and read only after a break, so it always holds the id
    // of the view that came back null. With eight checks in a row, a missing waterfall_title is
    // reported only when the seven views before it were all found.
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

      id = R.id.clLabelContainer;
      ConstraintLayout clLabelContainer = rootView.findViewById(id);
      if (clLabelContainer == null) {
        break missingId;
      }

      // This id comes from a different R class than the others. The lookup still searches the tree
      // under rootView the same way, and a miss breaks out like any other.
      id = com.jinye.jy617.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_ads;
      RecyclerView rvAds = rootView.findViewById(id);
      if (rvAds == null) {
        break missingId;
      }

      id = R.id.rv_waterfall;
      RecyclerView rvWaterfall = rootView.findViewById(id);
      if (rvWaterfall == null) {
        break missingId;
      }

      id = R.id.waterfall_more;
      TextView waterfallMore = rootView.findViewById(id);
      if (waterfallMore == null) {
        break missingId;
      }

      id = R.id.waterfall_title;
      TextView waterfallTitle = rootView.findViewById(id);
      if (waterfallTitle == null) {
        break missingId;
      }

      // Casting to NestedScrollView means a layout whose root is of another type fails with
      // ClassCastException here.
      return new HomeTabBinding((NestedScrollView) rootView, banner1, banner2, clLabelContainer,
          recyclerView, rvAds, rvWaterfall, waterfallMore, waterfallTitle);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the frg_home_page layout's views into one holder. These are camera and channel ImageViews,
 * a DslTabLayout, a rank BLTextView, a search TextView and a ViewPager, under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind performs six lookups in a fixed order and throws
 * at the first missing view. References are assigned once in the private constructor and never
 * replaced.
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
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.priveria.weipa.R;
import com.noober.background.view.BLTextView;

public final class FrgHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BLTextView tvRank;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private FrgHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivChannel, @NonNull DslTabLayout tabLayout, @NonNull BLTextView tvRank,
      @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivChannel = ivChannel;
    this.tabLayout = tabLayout;
    this.tvRank = tvRank;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent. Use the three-argument overload when the root needs layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the optional attach is done afterwards by addView. That
    // call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching. If the search returns null, the break
    // carries that ID to the error path below the block.
    missingId: {
      id = com.jinye.jy617.R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_channel;
      ImageView ivChannel = rootView.findViewById(id);
      if (ivChannel == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tabLayout;
      DslTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // tv_rank is bound as a BLTextView, so the layout element with this ID must be of that type
      // for the assignment to work.
      id = com.jinye.jy617.R.id.tv_rank;
      BLTextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FrgHomePageBinding((ConstraintLayout) rootView, ivCamera, ivChannel, tabLayout,
          tvRank, tvSearch, viewPager);
    }
    // Turns the int ID left in id into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

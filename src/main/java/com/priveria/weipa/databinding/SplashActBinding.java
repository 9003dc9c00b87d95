/*
 * Binds the splash_act layout to seven named child views and its ConstraintLayout root. inflate
 * produces the tree from this module's layout resource and hands it to bind. bind resolves each id
 * in order and builds the holder only if all are found; otherwise it throws, naming the first
 * missing id. The holder has no behaviour of its own, and its references are fixed at
 * construction.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.youth.banner.Banner;

public final class SplashActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerParentSplash;

  /**
   * bind stores whatever view carries this id, so the element in the layout must be a Banner or a
   * subclass of it.
   */
  @NonNull
  public final Banner bannerSplash;

  @NonNull
  public final ImageView ivADImg;

  @NonNull
  public final FrameLayout offLineLayout;

  /**
   * bind only locates this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvUrl;

  @NonNull
  public final TextView tvAdTime;

  @NonNull
  public final TextView tvChooseLine;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private SplashActBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bannerParentSplash,
      @NonNull Banner bannerSplash, @NonNull ImageView ivADImg, @NonNull FrameLayout offLineLayout,
      @NonNull RecyclerView rvUrl, @NonNull TextView tvAdTime, @NonNull TextView tvChooseLine) {
    this.rootView = rootView;
    this.bannerParentSplash = bannerParentSplash;
    this.bannerSplash = bannerSplash;
    this.ivADImg = ivADImg;
    this.offLineLayout = offLineLayout;
    this.rvUrl = rvUrl;
    this.tvAdTime = tvAdTime;
    this.tvChooseLine = tvChooseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from this module's R class, unlike the ids bind looks up; lookups
    // succeed only when those ids match the ones compiled into this layout.
    View root = inflater.inflate(R.layout.splash_act, parent, false);
    // Attaching needs a non-null parent; with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These ids come from com.jinye.jy617.R while the layout comes from com.priveria.weipa.R. A
      // lookup finds a view only if the constant's value equals the id compiled into the inflated
      // layout.
      id = com.jinye.jy617.R.id.banner_parent_splash;
      LinearLayout bannerParentSplash = rootView.findViewById(id);
      if (bannerParentSplash == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.banner_splash;
      Banner bannerSplash = rootView.findViewById(id);
      if (bannerSplash == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_ADImg;
      ImageView ivADImg = rootView.findViewById(id);
      if (ivADImg == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.off_line_layout;
      FrameLayout offLineLayout = rootView.findViewById(id);
      if (offLineLayout == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.rv_url;
      RecyclerView rvUrl = rootView.findViewById(id);
      if (rvUrl == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_adTime;
      TextView tvAdTime = rootView.findViewById(id);
      if (tvAdTime == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_choose_line;
      TextView tvChooseLine = rootView.findViewById(id);
      if (tvChooseLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new SplashActBinding((ConstraintLayout) rootView, bannerParentSplash, bannerSplash,
          ivADImg, offLineLayout, rvUrl, tvAdTime, tvChooseLine);
    }
    // id still holds the constant of the failed lookup, so getResourceName reports which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_search_result layout in a holder whose fields reach its six required views.
 * Either inflate overload inflates the layout and passes the root to bind, which can also be
 * called on a root inflated elsewhere. bind finds each view by id, fails on the first missing one,
 * and only then calls the private constructor. Every field of an instance is therefore non-null,
 * and each instance stands alone with no shared state.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.widget.ClearableEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Search input view, found by the et_search id.
   */
  @NonNull
  public final ClearableEditText etSearch;

  /**
   * Looked up by fl_container, an id distinct from the fragment_container used by the search
   * screen's holder.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout headSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final BLImageView tvSearch;

  private ActivitySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull FrameLayout flContainer,
      @NonNull ConstraintLayout headSearch, @NonNull ImageView ivBack,
      @NonNull BLLinearLayout llSearch, @NonNull BLImageView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.headSearch = headSearch;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the inflater only uses parent for
    // layout params. A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the same order as the fields. The first view not found leaves its id in id,
    // which the code after the block turns into a name.
    missingId: {
      id = com.jinye.jy617.R.id.et_search;
      ClearableEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.head_search;
      ConstraintLayout headSearch = rootView.findViewById(id);
      if (headSearch == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvSearch;
      BLImageView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySearchResultBinding((ConstraintLayout) rootView, etSearch, flContainer,
          headSearch, ivBack, llSearch, tvSearch);
    }
    // If head_search is the first missing view, for example, the message names that entry rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_search layout in a holder with one typed field per required view. Both
 * inflate methods end in bind, and a caller with an already inflated root can call bind directly.
 * bind looks up eight views by id under the root and hands them, with the root, to the private
 * constructor. Because that constructor is reached only after every lookup succeeded, each public
 * field is non-null in any instance. Instances share no state; each call builds a new holder over
 * the view tree it was given.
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

import com.google.android.material.appbar.AppBarLayout;
import com.priveria.weipa.R;
import com.priveria.weipa.ui.search.view.HistorySearchView;
import com.priveria.weipa.widget.ClearableEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout headSearch;

  @NonNull
  public final HistorySearchView historySearchView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final BLImageView tvSearch;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ClearableEditText etSearch, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout headSearch, @NonNull HistorySearchView historySearchView,
      @NonNull ImageView ivBack, @NonNull BLLinearLayout llSearch, @NonNull BLImageView tvSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.headSearch = headSearch;
    this.historySearchView = historySearchView;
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
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while a non-null parent
    // still supplies the root's layout params; attaching happens below only when asked. With
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, with app_bar present and
    // et_search absent, id holds et_search's id when the block is left. findViewById searches the
    // root and all its descendants.
    missingId: {
      id = com.jinye.jy617.R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.et_search;
      ClearableEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.head_search;
      ConstraintLayout headSearch = rootView.findViewById(id);
      if (headSearch == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.history_search_view;
      HistorySearchView historySearchView = rootView.findViewById(id);
      if (historySearchView == null) {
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

      // Throws ClassCastException if the given root is not a ConstraintLayout, even after all
      // eight lookups succeed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, appBar, etSearch,
          fragmentContainer, headSearch, historySearchView, ivBack, llSearch, tvSearch);
    }
    // getResourceName returns the full package:type/entry form, so a missing et_search gives a
    // message ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

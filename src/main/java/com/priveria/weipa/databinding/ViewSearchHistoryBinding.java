/*
 * Binds a search-history layout with a ConstraintLayout root, exposing the rubbish icon, a
 * RecyclerView and the hot-recommend text view. The static inflate overloads create the tree and
 * delegate to bind, which checks the three ids in a fixed order and builds the binding only when
 * all are present.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRubbish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHotRecommend;

  private ViewSearchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRubbish,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHotRecommend) {
    this.rootView = rootView;
    this.ivRubbish = ivRubbish;
    this.recyclerView = recyclerView;
    this.tvHotRecommend = tvHotRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself; attaching, if asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run ivRubbish, recycler_view, then tvHotRecommend; the first null ends the block
      // with id naming that view, and later views are not searched.
      id = R.id.ivRubbish;
      ImageView ivRubbish = rootView.findViewById(id);
      if (ivRubbish == null) {
        break missingId;
      }

      // This id belongs to another package's R class.
      id = com.jinye.jy617.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHotRecommend;
      TextView tvHotRecommend = rootView.findViewById(id);
      if (tvHotRecommend == null) {
        break missingId;
      }

      // A ClassCastException arises here if the root is not a ConstraintLayout, and only after all
      // three children were found.
      return new ViewSearchHistoryBinding((ConstraintLayout) rootView, ivRubbish, recyclerView,
          tvHotRecommend);
    }
    // Turns the id of the failed lookup into its resource name, so a missing ivRubbish yields a
    // message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

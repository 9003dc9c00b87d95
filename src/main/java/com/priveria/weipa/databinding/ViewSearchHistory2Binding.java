/*
 * Gives direct access to the RecyclerView and the hot-recommend text view inside a search-history
 * layout with a LinearLayout root. Callers inflate through either overload or call bind on an
 * existing view, and both paths run the same id lookups.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ViewSearchHistory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHotRecommend;

  private ViewSearchHistory2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHotRecommend) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvHotRecommend = tvHotRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, which is what bind
    // expects; addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.view_search_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistory2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first view not found;
    // recycler_view is checked first, so it is reported even if both are missing.
    missingId: {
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

      return new ViewSearchHistory2Binding((LinearLayout) rootView, recyclerView, tvHotRecommend);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

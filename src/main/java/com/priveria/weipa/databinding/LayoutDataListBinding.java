/*
 * View binding for layout_data_list, whose root is itself the refresh layout. bind finds only the
 * RecyclerView by ID and passes the root in as refreshLayout, so rootView and refreshLayout are
 * the same object.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priveria.framework.widget.XRefreshLayout;
import com.priveria.weipa.R;

/**
 * Holds layout_data_list: the refresh layout is the root and holds the list.
 */
public final class LayoutDataListBinding implements ViewBinding {
  @NonNull
  private final XRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XRefreshLayout refreshLayout;

  private LayoutDataListBinding(@NonNull XRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull XRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public XRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true the view is added to parent next,
    // and then bound.
    View root = inflater.inflate(R.layout.layout_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is the only lookup, so it is the only ID the error below can report.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is the refresh layout, so it is cast instead of looked up; a root of another type
      // throws ClassCastException.
      XRefreshLayout refreshLayout = (XRefreshLayout) rootView;

      // The same object is passed twice, so getRoot() and refreshLayout return one view.
      return new LayoutDataListBinding(refreshLayout, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

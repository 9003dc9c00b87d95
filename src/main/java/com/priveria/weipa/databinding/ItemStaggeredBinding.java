/*
 * Binds the item_staggered layout, whose LinearLayout root must hold a ChildRecyclerView with id
 * childRv. inflate creates the tree without letting the inflater attach it, adds it to the parent
 * only when asked, then calls bind. bind returns a binding holding both views or throws a
 * NullPointerException naming the missing id.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.widget.nestedrv.ChildRecyclerView;

public final class ItemStaggeredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChildRecyclerView childRv;

  private ItemStaggeredBinding(@NonNull LinearLayout rootView,
      @NonNull ChildRecyclerView childRv) {
    this.rootView = rootView;
    this.childRv = childRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is false here, the inflater returns the layout root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaggeredBinding bind(@NonNull View rootView) {
    // Leaving this block reports the id of the view that could not be found.
    int id;
    missingId: {
      id = R.id.childRv;
      // findViewById searches rootView and all its descendants. A view with this id but of another
      // class fails at this assignment with ClassCastException.
      ChildRecyclerView childRv = rootView.findViewById(id);
      if (childRv == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemStaggeredBinding((LinearLayout) rootView, childRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second main fragment layout: a FrameLayout root holding a FrameLayout named container
 * and five RadioButtons, rbtn0 to rbtn4. inflate creates the view tree and passes it to bind. bind
 * resolves the six views in a fixed order and either builds the binding or throws for the first
 * one missing. All references are final and non-null once the binding exists.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class FragmentMain2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RadioButton rbtn0;

  @NonNull
  public final RadioButton rbtn1;

  @NonNull
  public final RadioButton rbtn2;

  @NonNull
  public final RadioButton rbtn3;

  @NonNull
  public final RadioButton rbtn4;

  private FragmentMain2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RadioButton rbtn0, @NonNull RadioButton rbtn1, @NonNull RadioButton rbtn2,
      @NonNull RadioButton rbtn3, @NonNull RadioButton rbtn4) {
    this.rootView = rootView;
    this.container = container;
    this.rbtn0 = rbtn0;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.rbtn3 = rbtn3;
    this.rbtn4 = rbtn4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater uses parent only for layout params. The
    // explicit addView below does the attaching, and it throws NullPointerException if the flag is
    // true while parent is null.
    View root = inflater.inflate(R.layout.fragment_main_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run container first, then rbtn0 through rbtn4. Any null exits the block with id left
    // at that lookup, so the error names only the first absent view.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.rbtn0;
      // The inferred RadioButton type means a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      RadioButton rbtn0 = rootView.findViewById(id);
      if (rbtn0 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.rbtn1;
      RadioButton rbtn1 = rootView.findViewById(id);
      if (rbtn1 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.rbtn2;
      RadioButton rbtn2 = rootView.findViewById(id);
      if (rbtn2 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.rbtn3;
      RadioButton rbtn3 = rootView.findViewById(id);
      if (rbtn3 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.rbtn4;
      RadioButton rbtn4 = rootView.findViewById(id);
      if (rbtn4 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here. The container field is a separate view found by
      // id, not the root.
      return new FragmentMain2Binding((FrameLayout) rootView, container, rbtn0, rbtn1, rbtn2, rbtn3,
          rbtn4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

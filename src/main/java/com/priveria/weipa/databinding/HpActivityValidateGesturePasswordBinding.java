/*
 * Binds the hp_activity_validate_gesture_password layout: a RelativeLayout root and a FrameLayout
 * container found by id. inflate builds the tree and calls bind. The only lookup that can fail is
 * the container, because the second field is the root view itself.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class HpActivityValidateGesturePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlRoot;

  private HpActivityValidateGesturePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.container = container;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpActivityValidateGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpActivityValidateGesturePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, with an optional addView afterwards; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hp_activity_validate_gesture_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpActivityValidateGesturePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the container lookup can break out, so the error message can only ever name container.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Not a lookup: rlRoot is the same object as rootView, so getRoot() and rlRoot always refer
      // to one view and need no id check.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new HpActivityValidateGesturePasswordBinding((RelativeLayout) rootView, container,
          rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

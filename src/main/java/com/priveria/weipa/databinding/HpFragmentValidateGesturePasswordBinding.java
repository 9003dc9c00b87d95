/*
 * Binds the hp_fragment_validate_gesture_password layout: a RelativeLayout root holding a gesture
 * input layout and two text views. inflate inflates the layout and passes the tree to bind. bind
 * looks each child up by id and builds the binding once all three are found. If any is absent, it
 * throws naming the first missing one, so code using the fields can rely on every one being
 * non-null.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.ui.lock.widget.gesture.GestureLockLayout;

public final class HpFragmentValidateGesturePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureLockLayout lGestureView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOtherValidate;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private HpFragmentValidateGesturePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureLockLayout lGestureView, @NonNull TextView tvHint,
      @NonNull TextView tvOtherValidate) {
    this.rootView = rootView;
    this.lGestureView = lGestureView;
    this.tvHint = tvHint;
    this.tvOtherValidate = tvOtherValidate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpFragmentValidateGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpFragmentValidateGesturePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then calls addView when attachToParent is set, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.hp_fragment_validate_gesture_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpFragmentValidateGesturePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is l_gesture_view, tv_hint, tv_other_validate. If both text views are missing,
    // only tv_hint is reported, because the break happens at the first null.
    missingId: {
      id = R.id.l_gesture_view;
      GestureLockLayout lGestureView = rootView.findViewById(id);
      if (lGestureView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_other_validate;
      TextView tvOtherValidate = rootView.findViewById(id);
      if (tvOtherValidate == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new HpFragmentValidateGesturePasswordBinding((RelativeLayout) rootView, lGestureView,
          tvHint, tvOtherValidate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

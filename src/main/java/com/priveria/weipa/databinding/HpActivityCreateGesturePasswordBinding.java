/*
 * Binds the hp_activity_create_gesture_password layout, whose RelativeLayout root holds a gesture
 * display view, a gesture input layout, two text views and a title view. inflate creates the tree
 * from the layout and passes it to bind. bind resolves the five children by id in a fixed order
 * and builds the object only when all of them are present. The fields are public and final, so a
 * screen reads the views straight from the binding after one call.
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

import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;
import com.priveria.weipa.ui.lock.widget.gesture.GestureLockDisplayView;
import com.priveria.weipa.ui.lock.widget.gesture.GestureLockLayout;

public final class HpActivityCreateGesturePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureLockDisplayView lDisplayView;

  @NonNull
  public final GestureLockLayout lGestureView;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvSettingHint;

  @NonNull
  public final TitleView vTitle;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private HpActivityCreateGesturePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureLockDisplayView lDisplayView, @NonNull GestureLockLayout lGestureView,
      @NonNull TextView tvReplay, @NonNull TextView tvSettingHint, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.lDisplayView = lDisplayView;
    this.lGestureView = lGestureView;
    this.tvReplay = tvReplay;
    this.tvSettingHint = tvSettingHint;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpActivityCreateGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, leaving the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpActivityCreateGesturePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this step. Attaching is done by addView
    // below, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.hp_activity_create_gesture_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpActivityCreateGesturePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in the order l_display_view, l_gesture_view, tv_replay, tv_setting_hint, v_title.
    // The first null lookup breaks out with id still set to that view's id, and the later lookups
    // are skipped.
    missingId: {
      id = R.id.l_display_view;
      GestureLockDisplayView lDisplayView = rootView.findViewById(id);
      if (lDisplayView == null) {
        break missingId;
      }

      id = R.id.l_gesture_view;
      GestureLockLayout lGestureView = rootView.findViewById(id);
      if (lGestureView == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_setting_hint;
      TextView tvSettingHint = rootView.findViewById(id);
      if (tvSettingHint == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; another root type throws ClassCastException here.
      return new HpActivityCreateGesturePasswordBinding((RelativeLayout) rootView, lDisplayView,
          lGestureView, tvReplay, tvSettingHint, vTitle);
    }
    // The message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

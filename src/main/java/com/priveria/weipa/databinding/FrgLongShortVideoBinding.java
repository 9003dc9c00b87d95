/*
 * Binds the frg_long_short_video layout: a CheckVideoTypeMenu and a FrameLayout content area
 * inside a LinearLayout root. inflate expands the layout and passes the root to bind. bind
 * requires both views to be present and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.ui.mine.widget.CheckVideoTypeMenu;

public final class FrgLongShortVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckVideoTypeMenu checkVideoTypeMenu;

  @NonNull
  public final FrameLayout fragContent;

  private FrgLongShortVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckVideoTypeMenu checkVideoTypeMenu, @NonNull FrameLayout fragContent) {
    this.rootView = rootView;
    this.checkVideoTypeMenu = checkVideoTypeMenu;
    this.fragContent = fragContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLongShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLongShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by addView afterwards. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_long_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLongShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A break from this block therefore reports the view whose
    // lookup returned null.
    missingId: {
      id = com.jinye.jy617.R.id.checkVideoTypeMenu;
      CheckVideoTypeMenu checkVideoTypeMenu = rootView.findViewById(id);
      if (checkVideoTypeMenu == null) {
        break missingId;
      }

      id = R.id.frag_content;
      FrameLayout fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to LinearLayout, so the layout's root
      // must be that type or a ClassCastException is thrown.
      return new FrgLongShortVideoBinding((LinearLayout) rootView, checkVideoTypeMenu,
          fragContent);
    }
    // getResourceName turns the missing int ID into its resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

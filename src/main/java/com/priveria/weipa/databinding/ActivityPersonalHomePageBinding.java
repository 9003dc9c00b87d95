/*
 * Binds the personal home page layout, whose root is itself the only bound view: `inflate` builds
 * the tree and `bind` wraps the root, with no child lookups by ID.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ActivityPersonalHomePageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPersonalHomePage;

  private ActivityPersonalHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPersonalHomePage) {
    this.rootView = rootView;
    this.flPersonalHomePage = flPersonalHomePage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalHomePageBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because this `bind` makes no `findViewById` call that would
    // otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // `flPersonalHomePage` and `rootView` end up as the same FrameLayout object. A root of any
    // other type fails here with ClassCastException.
    FrameLayout flPersonalHomePage = (FrameLayout) rootView;

    return new ActivityPersonalHomePageBinding((FrameLayout) rootView, flPersonalHomePage);
  }
}

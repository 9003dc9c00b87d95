/*
 * Binds the frg_hot_topic layout: a background view, a FrameLayout container and an update-time
 * TextView under a ConstraintLayout root. inflate expands the layout and passes the root to bind.
 * bind looks up the three IDs in order and throws when one is absent. The holder exposes the views
 * as final fields.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class FrgHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgHot;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvUpdateTime;

  private FrgHotTopicBinding(@NonNull ConstraintLayout rootView, @NonNull View bgHot,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.bgHot = bgHot;
    this.fragmentContainer = fragmentContainer;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so addView below is the only attach path. It needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHotTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg_hot is typed as a plain View, so any view class under this ID satisfies the lookup.
      id = R.id.bg_hot;
      View bgHot = rootView.findViewById(id);
      if (bgHot == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Only this ID is taken from com.jinye.jy617.R; the two above use this package's R.
      id = com.jinye.jy617.R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FrgHotTopicBinding((ConstraintLayout) rootView, bgHot, fragmentContainer,
          tvUpdateTime);
    }
    // The name of the ID that failed to resolve is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

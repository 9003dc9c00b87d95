/*
 * Inflates the act_common_fragment layout, or wraps a matching view, into a binding. The binding
 * holds the LinearLayout root, a FrameLayout for content and a title view. Both inflate overloads
 * pass through bind. bind returns a binding only when both children are found and otherwise throws
 * a NullPointerException naming the first id that is missing.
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

import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;

public final class ActCommonFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContent;

  @NonNull
  public final TitleView titleView;

  private ActCommonFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragContent, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.fragContent = fragContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_common_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // frag_content is taken from this package's R, while title_view comes from
      // com.jinye.jy617.R. findViewById matches only on the integer value, so each lookup depends
      // on the layout assigning that same value.
      id = R.id.frag_content;
      FrameLayout fragContent = rootView.findViewById(id);
      if (fragContent == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Unlike most of these bindings, the root here is cast to LinearLayout. A root of another
      // type throws ClassCastException.
      return new ActCommonFragmentBinding((LinearLayout) rootView, fragContent, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

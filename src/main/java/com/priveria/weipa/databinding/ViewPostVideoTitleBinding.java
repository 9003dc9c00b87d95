/*
 * Holds typed references to the arrow image and two text views of an inflated video-title row,
 * found once so callers need no further lookups. Both inflate overloads pass the new root to bind,
 * which either returns a binding with every field set or throws.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ViewPostVideoTitleBinding implements ViewBinding {
  /**
   * Same LinearLayout as rootView, because bind passes one object for both; getRoot returns this
   * one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTitle;

  private ViewPostVideoTitleBinding(@NonNull LinearLayout root, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvVideoTitle) {
    this.root = root;
    this.ivRightArrow = ivRightArrow;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPostVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build the root's layout params, while false leaves attaching
    // to the next step; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_post_video_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostVideoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // The cast follows the arrow lookup, so a root of another type that also lacks the arrow
      // reports the missing id rather than a ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // This id is read from another package's R class, not the R imported above.
      id = com.jinye.jy617.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new ViewPostVideoTitleBinding(rootView_, ivRightArrow, rootView_, tvTitle,
          tvVideoTitle);
    }
    // id still holds the lookup that failed, which getResourceName turns into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

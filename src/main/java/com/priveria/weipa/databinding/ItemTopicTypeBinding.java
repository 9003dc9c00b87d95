/*
 * Binds item_topic_type, a ConstraintLayout root with a LabelHeaderLayout, an ImageView and two
 * TextViews. inflate builds the tree, attaches it only when asked and calls bind. bind looks up
 * ic_follows, ivGou, tvDescribe and tvTitle in that order and stops at the first one missing.
 * topicRootView needs no lookup because it is the root itself. On success every field is non-null;
 * otherwise a NullPointerException names the first missing id.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.priveria.weipa.widget.LabelHeaderLayout;

public final class ItemTopicTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelHeaderLayout icFollows;

  @NonNull
  public final ImageView ivGou;

  /**
   * This is the same object as the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout topicRootView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and reached only through bind, after all lookups succeeded.
   */
  private ItemTopicTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelHeaderLayout icFollows, @NonNull ImageView ivGou,
      @NonNull ConstraintLayout topicRootView, @NonNull TextView tvDescribe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icFollows = icFollows;
    this.ivGou = ivGou;
    this.topicRootView = topicRootView;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so root is the ConstraintLayout itself. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_topic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTypeBinding bind(@NonNull View rootView) {
    // Leaving this block reports the id of the view that could not be found.
    int id;
    missingId: {
      // All four ids come from the fully qualified R class and must match the ids in
      // item_topic_type.
      id = com.jinye.jy617.R.id.ic_follows;
      LabelHeaderLayout icFollows = rootView.findViewById(id);
      if (icFollows == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ivGou;
      ImageView ivGou = rootView.findViewById(id);
      if (ivGou == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so id still holds ivGou and this field can never
      // cause a missing-id error. A root that is not a ConstraintLayout throws ClassCastException
      // at this cast.
      ConstraintLayout topicRootView = (ConstraintLayout) rootView;

      id = com.jinye.jy617.R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and topicRootView receive the same object.
      return new ItemTopicTypeBinding((ConstraintLayout) rootView, icFollows, ivGou, topicRootView,
          tvDescribe, tvTitle);
    }
    // Only reached after a break. The message names the first of the four looked-up ids that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_topic_order: a LinearLayout root with numHot and txtTopic TextViews, found by num_hot
 * and txt_topic. inflate builds the tree and attaches it only on request before passing it to
 * bind, and bind can also wrap a view inflated elsewhere. Lookups run num_hot first, so when both
 * are absent the error names num_hot.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ItemTopicOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numHot;

  @NonNull
  public final TextView txtTopic;

  private ItemTopicOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView numHot,
      @NonNull TextView txtTopic) {
    this.rootView = rootView;
    this.numHot = numHot;
    this.txtTopic = txtTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, not the inflater, so the inflater returns the layout root that
    // bind expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_topic_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicOrderBinding bind(@NonNull View rootView) {
    // Leaving this block reports the id of the view that could not be found.
    int id;
    missingId: {
      id = R.id.num_hot;
      // Lookups search the whole subtree of rootView, so these views may sit at any depth.
      TextView numHot = rootView.findViewById(id);
      if (numHot == null) {
        break missingId;
      }

      id = R.id.txt_topic;
      TextView txtTopic = rootView.findViewById(id);
      if (txtTopic == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemTopicOrderBinding((LinearLayout) rootView, numHot, txtTopic);
    }
    // Only reached after a break. getResourceName gives the full name of whichever of the two ids
    // was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

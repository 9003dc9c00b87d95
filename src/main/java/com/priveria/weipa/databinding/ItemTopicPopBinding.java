/*
 * Binds item_topic_pop, a LinearLayout holding a close ImageView, a TextView, a BLTextView and a
 * RecyclerView. inflate creates the tree, attaches it only on request and hands it to bind. bind
 * resolves the four children one after another in a fixed order and leaves the labeled block at
 * the first lookup that returns null, so the error names only that first missing id. When all four
 * resolve, it returns a binding whose fields are all non-null.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.noober.background.view.BLTextView;

public final class ItemTopicPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView llTopic;

  @NonNull
  public final BLTextView mnTopic;

  @NonNull
  public final RecyclerView rvSpinner;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null.
   */
  private ItemTopicPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
      @NonNull TextView llTopic, @NonNull BLTextView mnTopic, @NonNull RecyclerView rvSpinner) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.llTopic = llTopic;
    this.mnTopic = mnTopic;
    this.rvSpinner = rvSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so root is the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.item_topic_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicPopBinding bind(@NonNull View rootView) {
    // Leaving this block reports the id of the view that could not be found.
    int id;
    missingId: {
      // All four ids come from this app's R and are checked in the order dialog_close, ll_topic,
      // mn_topic, rv_spinner.
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      // llTopic is declared as a TextView, so the view with ll_topic must be a TextView or this
      // assignment throws ClassCastException.
      TextView llTopic = rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.mn_topic;
      // mn_topic must be a BLTextView, not merely a TextView, for this assignment to succeed.
      BLTextView mnTopic = rootView.findViewById(id);
      if (mnTopic == null) {
        break missingId;
      }

      id = R.id.rv_spinner;
      RecyclerView rvSpinner = rootView.findViewById(id);
      if (rvSpinner == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemTopicPopBinding((LinearLayout) rootView, dialogClose, llTopic, mnTopic,
          rvSpinner);
    }
    // For example, if only rv_spinner is absent, id still holds rv_spinner here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

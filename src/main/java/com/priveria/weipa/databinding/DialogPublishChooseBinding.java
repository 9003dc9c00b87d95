/*
 * Exposes the FrameLayout root of the dialog_publish_choose layout with a Guideline, an ImageView
 * and four LinearLayouts. Callers inflate through one of two overloads or bind a tree that already
 * exists. Either way, bind searches for the six IDs in field order. The first one not found stops
 * the search and is named in a NullPointerException.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class DialogPublishChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llPublishContainer;

  @NonNull
  public final LinearLayout llPublishImage;

  @NonNull
  public final LinearLayout llPublishShoot;

  @NonNull
  public final LinearLayout llPublishVideo;

  private DialogPublishChooseBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llPublishContainer,
      @NonNull LinearLayout llPublishImage, @NonNull LinearLayout llPublishShoot,
      @NonNull LinearLayout llPublishVideo) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivCancel = ivCancel;
    this.llPublishContainer = llPublishContainer;
    this.llPublishImage = llPublishImage;
    this.llPublishShoot = llPublishShoot;
    this.llPublishVideo = llPublishVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without the inflater
    // attaching the root.
    View root = inflater.inflate(R.layout.dialog_publish_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each of the six IDs here comes from this app's own R class.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llPublishContainer;
      LinearLayout llPublishContainer = rootView.findViewById(id);
      if (llPublishContainer == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth beneath it.
      id = R.id.llPublishImage;
      LinearLayout llPublishImage = rootView.findViewById(id);
      if (llPublishImage == null) {
        break missingId;
      }

      id = R.id.llPublishShoot;
      LinearLayout llPublishShoot = rootView.findViewById(id);
      if (llPublishShoot == null) {
        break missingId;
      }

      id = R.id.llPublishVideo;
      LinearLayout llPublishVideo = rootView.findViewById(id);
      if (llPublishVideo == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only after all six lookups succeed, and it fails with
      // ClassCastException for any other root type.
      return new DialogPublishChooseBinding((FrameLayout) rootView, guideline, ivCancel,
          llPublishContainer, llPublishImage, llPublishShoot, llPublishVideo);
    }
    // id still holds the last ID tried. That is the missing one, because each successful lookup
    // goes straight on to the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

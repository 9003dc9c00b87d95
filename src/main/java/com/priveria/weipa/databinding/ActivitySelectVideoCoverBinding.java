/*
 * Wraps the activity_select_video_cover layout in a holder with typed access to six required
 * views: two ImageViews, a RecyclerView and three TextViews. Inflating goes through inflate, which
 * always ends in bind, while bind alone serves a root that already exists. bind stops at the first
 * missing view and throws, so a constructed holder always has all six fields set. Each call yields
 * a new, independent holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ActivitySelectVideoCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentImage;

  /**
   * A list view that needs an adapter and a layout manager attached by the caller before it shows
   * anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLocalPhoto;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvVideoEdit;

  private ActivitySelectVideoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCurrentImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLocalPhoto,
      @NonNull TextView tvNextStep, @NonNull TextView tvVideoEdit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCurrentImage = ivCurrentImage;
    this.recyclerView = recyclerView;
    this.tvLocalPhoto = tvLocalPhoto;
    this.tvNextStep = tvNextStep;
    this.tvVideoEdit = tvVideoEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes the root's layout params.
    // Attaching is done below on request, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_select_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVideoCoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id behind. For
    // example, a root lacking only recycler_view leaves the block with recycler_view's id after
    // ivBack and iv_current_image were found.
    missingId: {
      id = com.jinye.jy617.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_current_image;
      ImageView ivCurrentImage = rootView.findViewById(id);
      if (ivCurrentImage == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvLocalPhoto;
      TextView tvLocalPhoto = rootView.findViewById(id);
      if (tvLocalPhoto == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvVideoEdit;
      TextView tvVideoEdit = rootView.findViewById(id);
      if (tvVideoEdit == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySelectVideoCoverBinding((ConstraintLayout) rootView, ivBack, ivCurrentImage,
          recyclerView, tvLocalPhoto, tvNextStep, tvVideoEdit);
    }
    // Resolves the stored id to its package:type/entry name for the message; the exception is
    // thrown before any holder exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

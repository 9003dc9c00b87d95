/*
 * Binds a video-detail row: a LinearLayout root holding four slash separators and text views for
 * heat, line name, pay type, duration and watch count. inflate creates the layout and hands its
 * root to bind, which looks up all nine views in order and constructs the binding only when each
 * is found. The first missing view stops the search and becomes the subject of the exception.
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

public final class ViewVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView slash1;

  @NonNull
  public final TextView slash2;

  @NonNull
  public final TextView slash3;

  @NonNull
  public final TextView slash4;

  @NonNull
  public final TextView tvHeat;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * Stores each reference as passed; the fields are final, so a binding always points at the views
   * found in a single bind call.
   */
  private ViewVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView slash1,
      @NonNull TextView slash2, @NonNull TextView slash3, @NonNull TextView slash4,
      @NonNull TextView tvHeat, @NonNull TextView tvLineName, @NonNull TextView tvPayType,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.slash1 = slash1;
    this.slash2 = slash2;
    this.slash3 = slash3;
    this.slash4 = slash4;
    this.tvHeat = tvHeat;
    this.tvLineName = tvLineName;
    this.tvPayType = tvPayType;
    this.tvVideoDuration = tvVideoDuration;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, so bind searches the view that
    // must contain all nine ids.
    View root = inflater.inflate(R.layout.view_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four slash ids come from another package's R class, while the remaining five come from
      // this app's R.
      id = com.jinye.jy617.R.id.slash1;
      TextView slash1 = rootView.findViewById(id);
      if (slash1 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.slash2;
      TextView slash2 = rootView.findViewById(id);
      if (slash2 == null) {
        break missingId;
      }

      // If slash3 is missing, slash1 and slash2 are already found but the break leaves id on
      // slash3, so the message names slash3 and the later six views are never searched.
      id = com.jinye.jy617.R.id.slash3;
      TextView slash3 = rootView.findViewById(id);
      if (slash3 == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.slash4;
      TextView slash4 = rootView.findViewById(id);
      if (slash4 == null) {
        break missingId;
      }

      id = R.id.tvHeat;
      TextView tvHeat = rootView.findViewById(id);
      if (tvHeat == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = rootView.findViewById(id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewVideoDetailBinding((LinearLayout) rootView, slash1, slash2, slash3, slash4,
          tvHeat, tvLineName, tvPayType, tvVideoDuration, tvWatchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

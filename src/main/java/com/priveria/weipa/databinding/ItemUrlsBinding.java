/*
 * Binds item_urls, a layout made of one TextView. bind checks the root for null and reuses it as
 * tvOfficialUrl, so getRoot() and tvOfficialUrl are the same view and no id lookup happens.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ItemUrlsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOfficialUrl;

  private ItemUrlsBinding(@NonNull TextView rootView, @NonNull TextView tvOfficialUrl) {
    this.rootView = rootView;
    this.tvOfficialUrl = tvOfficialUrl;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the TextView itself, which bind casts.
    View root = inflater.inflate(R.layout.item_urls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrlsBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView tvOfficialUrl = (TextView) rootView;

    return new ItemUrlsBinding((TextView) rootView, tvOfficialUrl);
  }
}

/*
 * Binds item_tag_upload, a layout made of a single BLTextView. bind does no id lookup: the root
 * view is itself the tv field, so getRoot() and tv return the same object.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.noober.background.view.BLTextView;

public final class ItemTagUploadBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tv;

  private ItemTagUploadBinding(@NonNull BLTextView rootView, @NonNull BLTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the BLTextView itself, which the cast
    // in bind relies on.
    View root = inflater.inflate(R.layout.item_tag_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagUploadBinding bind(@NonNull View rootView) {
    // A null root raises a NullPointerException with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException. No missing-id error is
    // possible in this binding.
    BLTextView tv = (BLTextView) rootView;

    // rootView and tv are the same instance, so changes made through either one affect that single
    // view.
    return new ItemTagUploadBinding((BLTextView) rootView, tv);
  }
}

/*
 * Binds the frg_make_money layout, whose root is a NestedScrollView holding customer-service and
 * icon ImageViews. inflate expands the layout and hands the root to bind. bind resolves both IDs
 * in order, throws at the first missing one, and otherwise returns a holder with fixed references.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class FrgMakeMoneyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivIcon;

  private FrgMakeMoneyBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivCustomerService = ivCustomerService;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater; when attachToParent is true, addView below
    // attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.frg_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMakeMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Each check writes id before the lookup, so after a break id names the absent view.
    missingId: {
      id = com.jinye.jy617.R.id.iv_customer_service;
      ImageView ivCustomerService = rootView.findViewById(id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; otherwise the cast throws ClassCastException.
      return new FrgMakeMoneyBinding((NestedScrollView) rootView, ivCustomerService, ivIcon);
    }
    // Only reached after a break; the failing ID's resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

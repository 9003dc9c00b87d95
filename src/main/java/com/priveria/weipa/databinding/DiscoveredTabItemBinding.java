/*
 * Binds a tab item layout whose root is itself the single TextView, so bind makes no child
 * lookups. customText and the private rootView refer to the same view.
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

public final class DiscoveredTabItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView customText;

    private DiscoveredTabItemBinding(@NonNull TextView rootView, @NonNull TextView customText) {
      this.rootView = rootView;
      this.customText = customText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }

    @NonNull
    public static DiscoveredTabItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveredTabItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent true requires a non-null parent for addView.
      View root = inflater.inflate(R.layout.discovered_tab_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DiscoveredTabItemBinding bind(@NonNull View rootView) {
      // There are no child lookups and so no ID to report. A null root therefore fails here with
      // the message rootView rather than later in a cast.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The root is the text view itself. A root of another class throws ClassCastException here.
      TextView customText = (TextView) rootView;

      return new DiscoveredTabItemBinding((TextView) rootView, customText);
    }
  }

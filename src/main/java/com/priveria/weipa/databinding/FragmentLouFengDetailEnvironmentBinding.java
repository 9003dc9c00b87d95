/*
 * Binds the environment-detail fragment layout, whose root must be a FrameLayout holding one
 * TextView found by id. Callers either use inflate, which builds the layout and then hands it to
 * bind, or call bind on a view tree they already have. Both paths end in the private constructor,
 * so every binding holds non-null references fixed at creation.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class FragmentLouFengDetailEnvironmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEnvironment;

  private FragmentLouFengDetailEnvironmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvEnvironment) {
    this.rootView = rootView;
    this.tvEnvironment = tvEnvironment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLouFengDetailEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLouFengDetailEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size layout params for that
    // parent type without adding the view. Attaching happens just below, so a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_lou_feng_detail_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLouFengDetailEnvironmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvEnvironment;
      TextView tvEnvironment = rootView.findViewById(id);
      if (tvEnvironment == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentLouFengDetailEnvironmentBinding((FrameLayout) rootView, tvEnvironment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

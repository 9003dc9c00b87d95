/*
 * Holds the FrameLayout root of the dialog_menu layout together with its three TextViews.
 * Inflation goes through bind, which checks the three IDs in turn and returns a new instance only
 * when all are found. Otherwise it throws with the resource name of the first missing ID.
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

public final class DialogMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final TextView btnRest;

  private DialogMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView btnExit,
      @NonNull TextView btnRecharge, @NonNull TextView btnRest) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRecharge = btnRecharge;
    this.btnRest = btnRest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters even when the root is not attached.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // All three IDs come from this app's own R class.
      id = R.id.btnExit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      TextView btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnRest;
      TextView btnRest = rootView.findViewById(id);
      if (btnRest == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even though all three children were
      // found.
      return new DialogMenuBinding((FrameLayout) rootView, btnExit, btnRecharge, btnRest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a broken layout shows
    // up at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

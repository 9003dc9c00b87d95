/*
 * Binds the views of the dialog_fragment_update layout, whose root is a ConstraintLayout, to typed
 * final fields. Both inflate overloads end in bind, which looks up ten views in a fixed order. A
 * missing view stops bind at once with an exception that names it, so a returned instance always
 * has all ten fields set. One of the ten is a BLTextView from the com.noober.background library,
 * so the layout must use that class for txt_version.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;
import com.noober.background.view.BLTextView;

public final class DialogFragmentUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; the other fields are views found beneath it or
   * on it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flUpdateBtn;

  @NonNull
  public final LinearLayout llSaveIdCard;

  @NonNull
  public final LinearLayout llUpdateProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDesText;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final BLTextView txtVersion;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which calls it once every reference has been
   * found.
   */
  private DialogFragmentUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flUpdateBtn, @NonNull LinearLayout llSaveIdCard,
      @NonNull LinearLayout llUpdateProgress, @NonNull ProgressBar progress,
      @NonNull TextView tvDesText, @NonNull TextView tvNextTime, @NonNull TextView tvProgress,
      @NonNull TextView tvVersion, @NonNull BLTextView txtVersion, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flUpdateBtn = flUpdateBtn;
    this.llSaveIdCard = llSaveIdCard;
    this.llUpdateProgress = llUpdateProgress;
    this.progress = progress;
    this.tvDesText = tvDesText;
    this.tvNextTime = tvNextTime;
    this.tvProgress = tvProgress;
    this.tvVersion = tvVersion;
    this.txtVersion = txtVersion;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so that the returned view is the layout root that
    // bind expects rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_update, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUpdateBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception can name the missing view.
    int id;
    // The first null lookup breaks out of this block, and id still holds that view's id for the
    // message built after it.
    missingId: {
      id = com.jinye.jy617.R.id.fl_update_btn;
      TextView flUpdateBtn = rootView.findViewById(id);
      if (flUpdateBtn == null) {
        break missingId;
      }

      id = R.id.ll_save_id_card;
      LinearLayout llSaveIdCard = rootView.findViewById(id);
      if (llSaveIdCard == null) {
        break missingId;
      }

      id = R.id.ll_update_progress;
      LinearLayout llUpdateProgress = rootView.findViewById(id);
      if (llUpdateProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_des_text;
      TextView tvDesText = rootView.findViewById(id);
      if (tvDesText == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = rootView.findViewById(id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // findViewById here returns a BLTextView, so the view with this id must be of that class; a
      // different class makes the assignment fail with ClassCastException.
      id = R.id.txt_version;
      BLTextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast requires the bound root to be a ConstraintLayout, even when all ten child
      // lookups have succeeded.
      return new DialogFragmentUpdateBinding((ConstraintLayout) rootView, flUpdateBtn,
          llSaveIdCard, llUpdateProgress, progress, tvDesText, tvNextTime, tvProgress, tvVersion,
          txtVersion, viewLine);
    }
    // Builds a message such as "Missing required view with ID: package:id/viewLine" from the id
    // that failed, using the resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

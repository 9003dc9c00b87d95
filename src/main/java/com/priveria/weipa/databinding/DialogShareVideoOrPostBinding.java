/*
 * Wraps the views of the share dialog layout in one object, with a public final field for every
 * view the code requires. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child by ID in a fixed order and stops at the first one it cannot find, turning that ID
 * into a resource name for the exception. Only when all fifteen lookups succeed is the constructor
 * called, with the root cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance is returned.
 */
public final class DialogShareVideoOrPostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final ImageView ivLink1;

    @NonNull
    public final ImageView ivLink2;

    @NonNull
    public final ImageView ivLink3;

    @NonNull
    public final ImageView ivSaveToLocal;

    @NonNull
    public final ImageView ivVideoLink;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvLink1;

    @NonNull
    public final TextView tvLink2;

    @NonNull
    public final TextView tvLink3;

    @NonNull
    public final TextView tvSaveSubtitle;

    @NonNull
    public final TextView tvSaveToLocal;

    @NonNull
    public final TextView tvTitle;

    private DialogShareVideoOrPostBinding(@NonNull ConstraintLayout rootView,
        @NonNull Guideline guideline2, @NonNull ImageView ivCloseDialog,
        @NonNull ImageView ivLink1, @NonNull ImageView ivLink2, @NonNull ImageView ivLink3,
        @NonNull ImageView ivSaveToLocal, @NonNull ImageView ivVideoLink,
        @NonNull TextView shareText, @NonNull TextView tvLink, @NonNull TextView tvLink1,
        @NonNull TextView tvLink2, @NonNull TextView tvLink3, @NonNull TextView tvSaveSubtitle,
        @NonNull TextView tvSaveToLocal, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.guideline2 = guideline2;
      this.ivCloseDialog = ivCloseDialog;
      this.ivLink1 = ivLink1;
      this.ivLink2 = ivLink2;
      this.ivLink3 = ivLink3;
      this.ivSaveToLocal = ivSaveToLocal;
      this.ivVideoLink = ivVideoLink;
      this.shareText = shareText;
      this.tvLink = tvLink;
      this.tvLink1 = tvLink1;
      this.tvLink2 = tvLink2;
      this.tvLink3 = tvLink3;
      this.tvSaveSubtitle = tvSaveSubtitle;
      this.tvSaveToLocal = tvSaveToLocal;
      this.tvTitle = tvTitle;
    }

    /**
     * Returns the object bind received and cast, which is the top view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false, so the returned
     * root is detached and gets no layout params from a parent.
     */
    @NonNull
    public static DialogShareVideoOrPostBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareVideoOrPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater always gets false, so it returns the inflated layout root rather than the
      // parent. The parent, when present, still supplies layout params, and attaching is done by
      // hand below.
      View root = inflater.inflate(R.layout.dialog_share_video_or_post, parent, false);
      // With attachToParent true the parent must be non-null, otherwise addView is called on null.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogShareVideoOrPostBinding bind(@NonNull View rootView) {
      // id is written before each lookup, so after a break it still holds the ID that failed.
      int id;
      // Any failed lookup in the labelled block jumps straight to the error path below. The block
      // can only be left normally through its return.
      missingId: {
        id = R.id.guideline2;
        // findViewById searches rootView and its descendants, and its result is cast to the target
        // variable's type. A view of another class under this ID fails with ClassCastException and
        // never reaches the null check.
        Guideline guideline2 = rootView.findViewById(id);
        if (guideline2 == null) {
          break missingId;
        }

        // IDs come from both com.jinye.jy617.R and com.priveria.weipa.R; each must match the ID
        // carried by the inflated layout or this lookup returns null.
        id = com.jinye.jy617.R.id.iv_close_dialog;
        ImageView ivCloseDialog = rootView.findViewById(id);
        if (ivCloseDialog == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.iv_link1;
        ImageView ivLink1 = rootView.findViewById(id);
        if (ivLink1 == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.iv_link2;
        ImageView ivLink2 = rootView.findViewById(id);
        if (ivLink2 == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.iv_link3;
        ImageView ivLink3 = rootView.findViewById(id);
        if (ivLink3 == null) {
          break missingId;
        }

        id = R.id.iv_save_to_local;
        ImageView ivSaveToLocal = rootView.findViewById(id);
        if (ivSaveToLocal == null) {
          break missingId;
        }

        id = R.id.iv_video_link;
        ImageView ivVideoLink = rootView.findViewById(id);
        if (ivVideoLink == null) {
          break missingId;
        }

        id = R.id.share_text;
        TextView shareText = rootView.findViewById(id);
        if (shareText == null) {
          break missingId;
        }

        id = R.id.tv_link;
        TextView tvLink = rootView.findViewById(id);
        if (tvLink == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.tv_link1;
        TextView tvLink1 = rootView.findViewById(id);
        if (tvLink1 == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.tv_link2;
        TextView tvLink2 = rootView.findViewById(id);
        if (tvLink2 == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.tv_link3;
        TextView tvLink3 = rootView.findViewById(id);
        if (tvLink3 == null) {
          break missingId;
        }

        id = R.id.tv_save_subtitle;
        TextView tvSaveSubtitle = rootView.findViewById(id);
        if (tvSaveSubtitle == null) {
          break missingId;
        }

        id = R.id.tv_save_to_local;
        TextView tvSaveToLocal = rootView.findViewById(id);
        if (tvSaveToLocal == null) {
          break missingId;
        }

        id = com.jinye.jy617.R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
        // when every child was found.
        return new DialogShareVideoOrPostBinding((ConstraintLayout) rootView, guideline2,
            ivCloseDialog, ivLink1, ivLink2, ivLink3, ivSaveToLocal, ivVideoLink, shareText,
            tvLink, tvLink1, tvLink2, tvLink3, tvSaveSubtitle, tvSaveToLocal, tvTitle);
      }
      // For example, if guideline2 through iv_link1 are found but iv_link2 is not, id holds the
      // value of iv_link2 and the message names that resource in package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

/*
 * Binds the post-video screen's layout into one object holding twenty-five required views, among
 * them the title editor, a SmallVideoPlayer, the cover and video pickers, the attribute list and
 * the issue chooser. `inflate` builds the tree from the layout and hands it to `bind`, which looks
 * up each view by ID in declaration order and passes them all to the private constructor. The
 * first absent view aborts the walk with a NullPointerException naming its ID, so a partly filled
 * binding is never returned. The fields are final and set once.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;
import com.priveria.weipa.player.SmallVideoPlayer;
import com.priveria.weipa.widget.CustomTitle;
import com.priveria.weipa.widget.RatioLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach this screen's root through
 * `getRoot`.
 */
public final class ActivityPostVideoBinding implements ViewBinding {

  /**
   * Holds the tree's root, which `bind` obtains by casting its argument rather than by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnPostVideo;

  @NonNull
  public final ConstraintLayout conChooseIssue;

  @NonNull
  public final BLEditText etTitle;

  @NonNull
  public final SmallVideoPlayer gsyVideoPlayer;

  @NonNull
  public final BLTextView ivAddCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDeleteIssue;

  @NonNull
  public final BLLinearLayout llCover;

  @NonNull
  public final LinearLayout llPickVideo;

  @NonNull
  public final BLLinearLayout llPickVideoEmpty;

  @NonNull
  public final RatioLayout ratioLayout;

  @NonNull
  public final RecyclerView rvChooseAttribute;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final BLTextView tvChangeCover;

  @NonNull
  public final BLTextView tvChangeVideo;

  @NonNull
  public final BLTextView tvChooseAttribute;

  @NonNull
  public final TextView tvChooseIssue;

  @NonNull
  public final BLTextView tvChooseIssueEmpty;

  @NonNull
  public final BLTextView tvClassify;

  @NonNull
  public final BLTextView tvClassifyEmpty;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final CustomTitle tvLabel;

  @NonNull
  public final CustomTitle tvVideoAttribute;

  @NonNull
  public final CustomTitle tvVideoTitle;

  @NonNull
  public final TextView wordsDescription;

  /**
   * Takes the root plus all twenty-five children in the same order as the fields. `bind` is its
   * only caller and passes views it has already null-checked.
   */
  private ActivityPostVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnPostVideo, @NonNull ConstraintLayout conChooseIssue,
      @NonNull BLEditText etTitle, @NonNull SmallVideoPlayer gsyVideoPlayer,
      @NonNull BLTextView ivAddCover, @NonNull ImageView ivCover, @NonNull ImageView ivDeleteIssue,
      @NonNull BLLinearLayout llCover, @NonNull LinearLayout llPickVideo,
      @NonNull BLLinearLayout llPickVideoEmpty, @NonNull RatioLayout ratioLayout,
      @NonNull RecyclerView rvChooseAttribute, @NonNull TitleView titleView,
      @NonNull BLTextView tvChangeCover, @NonNull BLTextView tvChangeVideo,
      @NonNull BLTextView tvChooseAttribute, @NonNull TextView tvChooseIssue,
      @NonNull BLTextView tvChooseIssueEmpty, @NonNull BLTextView tvClassify,
      @NonNull BLTextView tvClassifyEmpty, @NonNull TextView tvIssue, @NonNull CustomTitle tvLabel,
      @NonNull CustomTitle tvVideoAttribute, @NonNull CustomTitle tvVideoTitle,
      @NonNull TextView wordsDescription) {
    this.rootView = rootView;
    this.btnPostVideo = btnPostVideo;
    this.conChooseIssue = conChooseIssue;
    this.etTitle = etTitle;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivAddCover = ivAddCover;
    this.ivCover = ivCover;
    this.ivDeleteIssue = ivDeleteIssue;
    this.llCover = llCover;
    this.llPickVideo = llPickVideo;
    this.llPickVideoEmpty = llPickVideoEmpty;
    this.ratioLayout = ratioLayout;
    this.rvChooseAttribute = rvChooseAttribute;
    this.titleView = titleView;
    this.tvChangeCover = tvChangeCover;
    this.tvChangeVideo = tvChangeVideo;
    this.tvChooseAttribute = tvChooseAttribute;
    this.tvChooseIssue = tvChooseIssue;
    this.tvChooseIssueEmpty = tvChooseIssueEmpty;
    this.tvClassify = tvClassify;
    this.tvClassifyEmpty = tvClassifyEmpty;
    this.tvIssue = tvIssue;
    this.tvLabel = tvLabel;
    this.tvVideoAttribute = tvVideoAttribute;
    this.tvVideoTitle = tvVideoTitle;
    this.wordsDescription = wordsDescription;
  }

  /**
   * Returns the root stored at construction, not a child such as `conChooseIssue` that shares its
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the new tree detached for the caller to place.
   */
  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` while forcing attach to false lets the inflater use the parent's layout
    // params without adding the view. The manual `addView` below does the attaching.
    View root = inflater.inflate(R.layout.activity_post_video, parent, false);
    // A true flag with a null parent fails on `addView` with a NullPointerException, and `bind` is
    // never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostVideoBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress; after a break it identifies which of the
    // twenty-five views is absent.
    int id;
    // Every failed check breaks out of this block and success returns from inside it. Control
    // therefore reaches the code after the block only when a lookup returned null.
    missingId: {
      // Lookups stop at the first null. If `btn_post_video` and `etTitle` were both absent, only
      // `btn_post_video` would be reported.
      id = com.jinye.jy617.R.id.btn_post_video;
      BLTextView btnPostVideo = rootView.findViewById(id);
      if (btnPostVideo == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.con_choose_issue;
      ConstraintLayout conChooseIssue = rootView.findViewById(id);
      if (conChooseIssue == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.etTitle;
      BLEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.gsyVideoPlayer;
      // The lookup result is assigned straight to a SmallVideoPlayer variable. A view of another
      // class under this ID throws ClassCastException here instead of reaching the null check; the
      // same holds for every typed lookup in this method.
      SmallVideoPlayer gsyVideoPlayer = rootView.findViewById(id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_add_cover;
      BLTextView ivAddCover = rootView.findViewById(id);
      if (ivAddCover == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_delete_issue;
      ImageView ivDeleteIssue = rootView.findViewById(id);
      if (ivDeleteIssue == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ll_cover;
      BLLinearLayout llCover = rootView.findViewById(id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_pick_video;
      LinearLayout llPickVideo = rootView.findViewById(id);
      if (llPickVideo == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ll_pick_video_empty;
      BLLinearLayout llPickVideoEmpty = rootView.findViewById(id);
      if (llPickVideoEmpty == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ratioLayout;
      RatioLayout ratioLayout = rootView.findViewById(id);
      if (ratioLayout == null) {
        break missingId;
      }

      // A RecyclerView found here is only referenced; no adapter or layout manager is set, so the
      // caller must supply both before it shows items.
      id = com.jinye.jy617.R.id.rv_choose_attribute;
      RecyclerView rvChooseAttribute = rootView.findViewById(id);
      if (rvChooseAttribute == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_change_cover;
      BLTextView tvChangeCover = rootView.findViewById(id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_change_video;
      BLTextView tvChangeVideo = rootView.findViewById(id);
      if (tvChangeVideo == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_choose_attribute;
      BLTextView tvChooseAttribute = rootView.findViewById(id);
      if (tvChooseAttribute == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_choose_issue;
      TextView tvChooseIssue = rootView.findViewById(id);
      if (tvChooseIssue == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_choose_issue_empty;
      BLTextView tvChooseIssueEmpty = rootView.findViewById(id);
      if (tvChooseIssueEmpty == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_classify;
      BLTextView tvClassify = rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_classify_empty;
      BLTextView tvClassifyEmpty = rootView.findViewById(id);
      if (tvClassifyEmpty == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_issue;
      TextView tvIssue = rootView.findViewById(id);
      if (tvIssue == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvLabel;
      CustomTitle tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_video_attribute;
      CustomTitle tvVideoAttribute = rootView.findViewById(id);
      if (tvVideoAttribute == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      CustomTitle tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.words_description;
      TextView wordsDescription = rootView.findViewById(id);
      if (wordsDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if `bind` is given a view other than a
      // ConstraintLayout, even after all twenty-five children were found.
      return new ActivityPostVideoBinding((ConstraintLayout) rootView, btnPostVideo,
          conChooseIssue, etTitle, gsyVideoPlayer, ivAddCover, ivCover, ivDeleteIssue, llCover,
          llPickVideo, llPickVideoEmpty, ratioLayout, rvChooseAttribute, titleView, tvChangeCover,
          tvChangeVideo, tvChooseAttribute, tvChooseIssue, tvChooseIssueEmpty, tvClassify,
          tvClassifyEmpty, tvIssue, tvLabel, tvVideoAttribute, tvVideoTitle, wordsDescription);
    }
    // Turns the integer ID that failed into its resource name for the message. `getResourceName`
    // throws `Resources.NotFoundException` for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the `@NonNull` return type of `bind`, and of
    // both `inflate` methods that return its result, true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

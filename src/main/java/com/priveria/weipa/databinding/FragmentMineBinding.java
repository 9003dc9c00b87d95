/*
 * Binds the mine fragment layout, whose root is an XRefreshLayout holding twenty-three views found
 * by id: BLLinearLayout panels, ItemView rows, image views, linear layouts, text views and a
 * BLTextView. inflate builds the tree and calls bind. bind looks the views up one by one in
 * declaration order and stops at the first missing id, throwing with its name; otherwise it builds
 * a binding whose every field is final and non-null. The root doubles as the refreshLayout field,
 * so getRoot and refreshLayout return the same object.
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

import androidx.viewbinding.ViewBinding;

import com.priveria.framework.widget.ItemView;
import com.priveria.framework.widget.XRefreshLayout;
import com.priveria.weipa.R;
import com.priveria.weipa.widget.CircleImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout, kept as the XRefreshLayout type so getRoot needs no
   * cast.
   */
  @NonNull
  private final XRefreshLayout rootView;

  @NonNull
  public final BLLinearLayout civMsg;

  @NonNull
  public final ConstraintLayout clVipPanel;

  @NonNull
  public final BLLinearLayout cvId;

  @NonNull
  public final ItemView itemCheckUpdate;

  @NonNull
  public final ItemView itemCleanCache;

  @NonNull
  public final ItemView itemDeleteAccount;

  @NonNull
  public final ItemView itemInviteShare;

  @NonNull
  public final ItemView itemLock;

  @NonNull
  public final ItemView itemLoginPwd;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivHasMsg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAlterAccount;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Not looked up by id: bind assigns it from the root cast, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final XRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDonYinID;

  @NonNull
  public final TextView tvDouYinIDFront;

  @NonNull
  public final BLTextView tvOpenMember;

  @NonNull
  public final ImageView tvTip;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Arguments arrive in the same order bind resolves them, with the root passed twice: once as
   * rootView and once as refreshLayout.
   */
  private FragmentMineBinding(@NonNull XRefreshLayout rootView, @NonNull BLLinearLayout civMsg,
      @NonNull ConstraintLayout clVipPanel, @NonNull BLLinearLayout cvId,
      @NonNull ItemView itemCheckUpdate, @NonNull ItemView itemCleanCache,
      @NonNull ItemView itemDeleteAccount, @NonNull ItemView itemInviteShare,
      @NonNull ItemView itemLock, @NonNull ItemView itemLoginPwd, @NonNull ImageView ivCopy,
      @NonNull ImageView ivHasMsg, @NonNull ImageView ivHead,
      @NonNull CircleImageView ivUserAvatar, @NonNull LinearLayout llAlterAccount,
      @NonNull LinearLayout llId, @NonNull LinearLayout llTitle,
      @NonNull XRefreshLayout refreshLayout, @NonNull TextView tvDonYinID,
      @NonNull TextView tvDouYinIDFront, @NonNull BLTextView tvOpenMember,
      @NonNull ImageView tvTip, @NonNull TextView tvUserTitle, @NonNull TextView tvVip,
      @NonNull TextView tvVipTitle) {
    // Fields are final and assigned only here, so a binding never changes which views it points
    // to. A rebuilt layout needs a new bind call.
    this.rootView = rootView;
    this.civMsg = civMsg;
    this.clVipPanel = clVipPanel;
    this.cvId = cvId;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemCleanCache = itemCleanCache;
    this.itemDeleteAccount = itemDeleteAccount;
    this.itemInviteShare = itemInviteShare;
    this.itemLock = itemLock;
    this.itemLoginPwd = itemLoginPwd;
    this.ivCopy = ivCopy;
    this.ivHasMsg = ivHasMsg;
    this.ivHead = ivHead;
    this.ivUserAvatar = ivUserAvatar;
    this.llAlterAccount = llAlterAccount;
    this.llId = llId;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.tvDonYinID = tvDonYinID;
    this.tvDouYinIDFront = tvDouYinIDFront;
    this.tvOpenMember = tvOpenMember;
    this.tvTip = tvTip;
    this.tvUserTitle = tvUserTitle;
    this.tvVip = tvVip;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public XRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the root is added to
    // parent here, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Sixteen lookups come before the refreshLayout assignment and seven follow it. Each miss
    // breaks out with id set to that lookup; for example, a layout lacking both itemLock and tvVip
    // reports itemLock, because it is checked earlier.
    missingId: {
      id = com.jinye.jy617.R.id.civ_msg;
      // Assigning to a BLLinearLayout inserts a checked cast, so a view of an unrelated class
      // under this id throws ClassCastException instead of being treated as missing.
      BLLinearLayout civMsg = rootView.findViewById(id);
      if (civMsg == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.cl_vip_panel;
      ConstraintLayout clVipPanel = rootView.findViewById(id);
      if (clVipPanel == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.cv_id;
      BLLinearLayout cvId = rootView.findViewById(id);
      if (cvId == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.item_check_update;
      ItemView itemCheckUpdate = rootView.findViewById(id);
      if (itemCheckUpdate == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.item_clean_cache;
      ItemView itemCleanCache = rootView.findViewById(id);
      if (itemCleanCache == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.item_delete_account;
      ItemView itemDeleteAccount = rootView.findViewById(id);
      if (itemDeleteAccount == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.item_invite_share;
      ItemView itemInviteShare = rootView.findViewById(id);
      if (itemInviteShare == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.itemLock;
      ItemView itemLock = rootView.findViewById(id);
      if (itemLock == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.itemLoginPwd;
      ItemView itemLoginPwd = rootView.findViewById(id);
      if (itemLoginPwd == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ivCopy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_has_msg;
      ImageView ivHasMsg = rootView.findViewById(id);
      if (ivHasMsg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.iv_user_avatar;
      // The declared CircleImageView type works the same way: a view under this id that is not a
      // CircleImageView fails the cast rather than the null check.
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ll_alter_account;
      LinearLayout llAlterAccount = rootView.findViewById(id);
      if (llAlterAccount == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for. This cast runs before the last seven
      // lookups, so a root of the wrong type throws ClassCastException even when one of those
      // later views is also missing.
      XRefreshLayout refreshLayout = (XRefreshLayout) rootView;

      id = com.jinye.jy617.R.id.tvDonYinID;
      TextView tvDonYinID = rootView.findViewById(id);
      if (tvDonYinID == null) {
        break missingId;
      }

      // The lookups are independent. A view found earlier is not used to narrow later searches;
      // each one starts from rootView and covers its whole subtree.
      id = R.id.tvDouYinIDFront;
      TextView tvDouYinIDFront = rootView.findViewById(id);
      if (tvDouYinIDFront == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_open_member;
      BLTextView tvOpenMember = rootView.findViewById(id);
      if (tvOpenMember == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_tip;
      ImageView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_user_title;
      TextView tvUserTitle = rootView.findViewById(id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvVip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tv_vip_title;
      TextView tvVipTitle = rootView.findViewById(id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The root is cast again here even though refreshLayout already holds it. This cast cannot
      // fail, because the same cast already succeeded above.
      return new FragmentMineBinding((XRefreshLayout) rootView, civMsg, clVipPanel, cvId,
          itemCheckUpdate, itemCleanCache, itemDeleteAccount, itemInviteShare, itemLock,
          itemLoginPwd, ivCopy, ivHasMsg, ivHead, ivUserAvatar, llAlterAccount, llId, llTitle,
          refreshLayout, tvDonYinID, tvDouYinIDFront, tvOpenMember, tvTip, tvUserTitle, tvVip,
          tvVipTitle);
    }
    // getResourceName converts id to its full resource name for the message, and throws
    // Resources.NotFoundException if these resources have no entry for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

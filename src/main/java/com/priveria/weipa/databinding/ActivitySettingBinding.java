/*
 * Wraps the activity_setting layout in a holder with ten required views: eight ItemView rows, a
 * TitleView and a TextView. The setting2 binding repeats all ten fields in the same order and adds
 * three more rows. Either inflate overload inflates the layout and passes the root to bind; a
 * caller with an inflated root calls bind directly. bind throws on the first view it cannot find,
 * so the private constructor only ever receives non-null views. Each holder is independent of the
 * others.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priveria.framework.widget.ItemView;
import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; declared as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView itemBindInviteCode;

  @NonNull
  public final ItemView itemBindPhone;

  @NonNull
  public final ItemView itemCheckUpdate;

  @NonNull
  public final ItemView itemCleanCache;

  @NonNull
  public final ItemView itemFindAccount;

  @NonNull
  public final ItemView itemIdCard;

  @NonNull
  public final ItemView itemLock;

  @NonNull
  public final ItemView itemOnlineFeedback;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSwitch;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemView itemBindInviteCode, @NonNull ItemView itemBindPhone,
      @NonNull ItemView itemCheckUpdate, @NonNull ItemView itemCleanCache,
      @NonNull ItemView itemFindAccount, @NonNull ItemView itemIdCard, @NonNull ItemView itemLock,
      @NonNull ItemView itemOnlineFeedback, @NonNull TitleView titleView,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.itemBindInviteCode = itemBindInviteCode;
    this.itemBindPhone = itemBindPhone;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemCleanCache = itemCleanCache;
    this.itemFindAccount = itemFindAccount;
    this.itemIdCard = itemIdCard;
    this.itemLock = itemLock;
    this.itemOnlineFeedback = itemOnlineFeedback;
    this.titleView = titleView;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the root can be added by hand below; parent still
    // supplies layout params when it is not null. A true attachToParent with a null parent ends in
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Views are looked up in field order, and the first lookup that returns null ends the block.
    // If item_bind_phone is the only absent view, for example, item_bind_invite_code is found
    // first and id then holds item_bind_phone's id.
    missingId: {
      id = R.id.item_bind_invite_code;
      ItemView itemBindInviteCode = rootView.findViewById(id);
      if (itemBindInviteCode == null) {
        break missingId;
      }

      id = R.id.item_bind_phone;
      ItemView itemBindPhone = rootView.findViewById(id);
      if (itemBindPhone == null) {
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

      id = R.id.item_find_account;
      ItemView itemFindAccount = rootView.findViewById(id);
      if (itemFindAccount == null) {
        break missingId;
      }

      id = R.id.item_id_card;
      ItemView itemIdCard = rootView.findViewById(id);
      if (itemIdCard == null) {
        break missingId;
      }

      id = R.id.item_lock;
      ItemView itemLock = rootView.findViewById(id);
      if (itemLock == null) {
        break missingId;
      }

      id = R.id.item_online_feedback;
      ItemView itemOnlineFeedback = rootView.findViewById(id);
      if (itemOnlineFeedback == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout. Otherwise the
      // ten found views go to the constructor in declaration order.
      return new ActivitySettingBinding((LinearLayout) rootView, itemBindInviteCode, itemBindPhone,
          itemCheckUpdate, itemCleanCache, itemFindAccount, itemIdCard, itemLock, itemOnlineFeedback,
          titleView, tvSwitch);
    }
    // The name carries the package:type/entry form of the first missing view, for example one
    // ending in id/tvSwitch if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

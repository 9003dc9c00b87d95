/*
 * Binds the service-detail fragment layout: a LinearLayout root and five TextViews looked up by
 * id. inflate builds the tree and hands it to bind. bind looks each view up in declaration order
 * and either builds the immutable binding or throws, naming the first id it could not find. The
 * root itself is kept and is what getRoot returns.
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

import com.priveria.weipa.R;

public final class FragmentLouFengDetailServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHappyDetail;

  @NonNull
  public final TextView tvMMAge;

  @NonNull
  public final TextView tvMMNum;

  @NonNull
  public final TextView tvMMValue;

  @NonNull
  public final TextView tvPublishTime;

  private FragmentLouFengDetailServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHappyDetail, @NonNull TextView tvMMAge, @NonNull TextView tvMMNum,
      @NonNull TextView tvMMValue, @NonNull TextView tvPublishTime) {
    this.rootView = rootView;
    this.tvHappyDetail = tvHappyDetail;
    this.tvMMAge = tvMMAge;
    this.tvMMNum = tvMMNum;
    this.tvMMValue = tvMMValue;
    this.tvPublishTime = tvPublishTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLouFengDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLouFengDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added by hand when attachToParent is
    // true, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lou_feng_detail_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLouFengDetailServiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the return and falling through to the
    // throw with id still set to the failing lookup. For example, if tvMMAge and tvMMValue are
    // both absent, only tvMMAge is reported, because checking stops at the first miss.
    missingId: {
      id = com.jinye.jy617.R.id.tvHappyDetail;
      TextView tvHappyDetail = rootView.findViewById(id);
      if (tvHappyDetail == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvMMAge;
      TextView tvMMAge = rootView.findViewById(id);
      if (tvMMAge == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvMMNum;
      TextView tvMMNum = rootView.findViewById(id);
      if (tvMMNum == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvMMValue;
      TextView tvMMValue = rootView.findViewById(id);
      if (tvMMValue == null) {
        break missingId;
      }

      id = com.jinye.jy617.R.id.tvPublishTime;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a non-LinearLayout root with
      // a missing child reports the missing view rather than a ClassCastException.
      return new FragmentLouFengDetailServiceBinding((LinearLayout) rootView, tvHappyDetail,
          tvMMAge, tvMMNum, tvMMValue, tvPublishTime);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // If these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

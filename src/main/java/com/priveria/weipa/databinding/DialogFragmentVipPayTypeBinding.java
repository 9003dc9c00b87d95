/*
 * Gives typed access to the root LinearLayout of the dialog_fragment_vip_pay_type layout and to
 * its RecyclerView and three TextViews. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by ID and either returns a new instance or throws, naming the first
 * ID it did not find.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class DialogFragmentVipPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvZhiFuJinEr;

  /**
   * Private so that instances come only from bind, once every view has been found.
   */
  private DialogFragmentVipPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMoneyNum, @NonNull TextView tvPay,
      @NonNull TextView tvZhiFuJinEr) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMoneyNum = tvMoneyNum;
    this.tvPay = tvPay;
    this.tvZhiFuJinEr = tvZhiFuJinEr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVipPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVipPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from it. The add is
    // done separately below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_vip_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVipPayTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Unlike the other three, this ID comes from another package's R class, so the list is found
      // only if the layout uses that ID.
      id = com.jinye.jy617.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMoneyNum;
      TextView tvMoneyNum = rootView.findViewById(id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvZhiFuJinEr;
      TextView tvZhiFuJinEr = rootView.findViewById(id);
      if (tvZhiFuJinEr == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout.
      return new DialogFragmentVipPayTypeBinding((LinearLayout) rootView, recyclerView, tvMoneyNum,
          tvPay, tvZhiFuJinEr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

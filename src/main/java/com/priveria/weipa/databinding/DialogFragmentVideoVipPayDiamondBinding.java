/*
 * Binds the eight views of the dialog_fragment_video_vip_pay_diamond layout, which has a
 * ConstraintLayout root, to typed final fields. Both inflate overloads inflate the layout and then
 * call bind. bind looks up each view in a fixed order and throws on the first one that is absent,
 * naming it. rlVip is this app's ShadowRelativeLayout, so the layout must declare that class for
 * rl_vip. The two tips fields and their siblings are only exposed here; any choice of which to
 * show is left to the caller.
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

import com.priveria.weipa.R;
import com.priveria.weipa.widget.ShadowRelativeLayout;

public final class DialogFragmentVideoVipPayDiamondBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot typed as ConstraintLayout; the constructor receives it already
     * cast by bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final LinearLayout llBuy;

    @NonNull
    public final ShadowRelativeLayout rlVip;

    @NonNull
    public final TextView tvHaveVipTips;

    @NonNull
    public final TextView tvMakeSure;

    @NonNull
    public final TextView tvNotHaveVipTips;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvTips;

    /**
     * Called only by bind, once all eight child references are non-null.
     */
    private DialogFragmentVideoVipPayDiamondBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCloseDialog, @NonNull LinearLayout llBuy,
            @NonNull ShadowRelativeLayout rlVip, @NonNull TextView tvHaveVipTips,
            @NonNull TextView tvMakeSure, @NonNull TextView tvNotHaveVipTips,
            @NonNull TextView tvRecharge, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivCloseDialog = ivCloseDialog;
        this.llBuy = llBuy;
        this.rlVip = rlVip;
        this.tvHaveVipTips = tvHaveVipTips;
        this.tvMakeSure = tvMakeSure;
        this.tvNotHaveVipTips = tvNotHaveVipTips;
        this.tvRecharge = tvRecharge;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentVideoVipPayDiamondBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no LayoutParams until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentVideoVipPayDiamondBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root separately, because attaching through inflate would
        // return parent rather than the root that bind reads.
        View root = inflater.inflate(R.layout.dialog_fragment_video_vip_pay_diamond, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentVideoVipPayDiamondBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the exception can name the missing view.
        int id;
        // The block is left either by the return below or by a break on the first null lookup, and
        // the break leads straight to the throw.
        missingId: {
            id = com.jinye.jy617.R.id.iv_close_dialog;
            ImageView ivCloseDialog = rootView.findViewById(id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.ll_buy;
            LinearLayout llBuy = rootView.findViewById(id);
            if (llBuy == null) {
                break missingId;
            }

            // The view found for rl_vip must be a ShadowRelativeLayout; a view of another class
            // with this id fails the assignment with ClassCastException.
            id = R.id.rl_vip;
            ShadowRelativeLayout rlVip = rootView.findViewById(id);
            if (rlVip == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvHaveVipTips;
            TextView tvHaveVipTips = rootView.findViewById(id);
            if (tvHaveVipTips == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvMakeSure;
            TextView tvMakeSure = rootView.findViewById(id);
            if (tvMakeSure == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvNotHaveVipTips;
            TextView tvNotHaveVipTips = rootView.findViewById(id);
            if (tvNotHaveVipTips == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tv_recharge;
            TextView tvRecharge = rootView.findViewById(id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvTips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // After all eight lookups, the cast still requires rootView itself to be a
            // ConstraintLayout.
            return new DialogFragmentVideoVipPayDiamondBinding((ConstraintLayout) rootView,
                    ivCloseDialog, llBuy, rlVip, tvHaveVipTips, tvMakeSure, tvNotHaveVipTips,
                    tvRecharge, tvTips);
        }
        // Resolves the last id tried into a package:type/entry name; for example, a missing
        // tv_recharge produces a message ending in ":id/tv_recharge".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

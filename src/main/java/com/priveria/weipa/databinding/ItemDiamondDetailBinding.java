/*
 * Binds the item_diamond_detail layout, a ConstraintLayout with three text children, tvNum, tvTime
 * and tvType. inflate builds the tree and passes it to bind, which resolves the three in order and
 * returns a binding only when all are present; otherwise it throws naming the first absent id.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class ItemDiamondDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;

    private ItemDiamondDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNum, @NonNull TextView tvTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ItemDiamondDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull

    public static ItemDiamondDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated against viewGroup for layout params but not attached; a true attachToParent
        // with a null viewGroup throws at addView.
        View root = layoutInflater.inflate(R.layout.item_diamond_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiamondDetailBinding bind(@NonNull View view) {
        // tvNum resolves from this package's R, while tvTime and tvType use com.jinye.jy617.R; the
        // order tvNum, tvTime, tvType decides which id appears in the exception.
        int id = R.id.tvNum;
        TextView tvNum = (TextView) view.findViewById(id);
        if (tvNum != null) {
            id = com.jinye.jy617.R.id.tvTime;
            TextView tvTime = (TextView) view.findViewById(id);
            if (tvTime != null) {
                id = com.jinye.jy617.R.id.tvType;
                TextView tvType = (TextView) view.findViewById(id);
                if (tvType != null) {
                    return new ItemDiamondDetailBinding((ConstraintLayout) view, tvNum, tvTime, tvType);
                }
            }
        }
        // getResourceName converts the id of the failed lookup into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

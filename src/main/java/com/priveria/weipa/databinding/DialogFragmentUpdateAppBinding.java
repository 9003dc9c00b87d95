/*
 * Binds the views of the dialog_fragment_update_app layout to typed, final fields so callers can
 * reach them without their own id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind; callers that already hold the view tree can call bind directly. bind looks up
 * twelve views in a fixed order and stops at the first one that is absent, throwing an exception
 * that names it. An instance is built only when all twelve are found, so no public field of an
 * existing instance is null.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class DialogFragmentUpdateAppBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with the FrameLayout type
     * the constructor received.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView flUpdateBtn;

    @NonNull
    public final ImageView ivNoticeClose;

    @NonNull
    public final LinearLayout llSaveIdCard;

    @NonNull
    public final LinearLayout llUpdateProgress;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final CardView rlTop;

    @NonNull
    public final TextView tvDesText;

    @NonNull
    public final TextView tvNextTime;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    /**
     * Reached only from bind, after every lookup has returned a view; it stores the references it
     * is given and does nothing else.
     */
    private DialogFragmentUpdateAppBinding(@NonNull FrameLayout rootView,
            @NonNull TextView flUpdateBtn, @NonNull ImageView ivNoticeClose,
            @NonNull LinearLayout llSaveIdCard, @NonNull LinearLayout llUpdateProgress,
            @NonNull ProgressBar progress, @NonNull CardView rlTop, @NonNull TextView tvDesText,
            @NonNull TextView tvNextTime, @NonNull TextView tvProgress, @NonNull TextView tvVersion,
            @NonNull View viewLine, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.flUpdateBtn = flUpdateBtn;
        this.ivNoticeClose = ivNoticeClose;
        this.llSaveIdCard = llSaveIdCard;
        this.llUpdateProgress = llUpdateProgress;
        this.progress = progress;
        this.rlTop = rlTop;
        this.tvDesText = tvDesText;
        this.tvNextTime = tvNextTime;
        this.tvProgress = tvProgress;
        this.tvVersion = tvVersion;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout_ attributes on the XML root produce no LayoutParams
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return the parent
        // rather than the layout root, and bind needs the root; passing parent still lets the
        // inflater build LayoutParams that suit it.
        View root = inflater.inflate(R.layout.dialog_fragment_update_app, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the one-argument overload
            // never reaches this line because it passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentUpdateAppBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the exception can name the missing view.
        int id;
        // Any failed lookup jumps past the return to the throw below, so the order of the checks
        // decides which view is reported. For example, if both tv_des_text and tv_next_time are
        // absent, only tv_des_text is named, because it is checked first.
        missingId: {
            // Some ids are read from com.jinye.jy617.R and others from this package's R; each of
            // them must match an id in the view tree being bound.
            id = com.jinye.jy617.R.id.fl_update_btn;
            TextView flUpdateBtn = rootView.findViewById(id);
            if (flUpdateBtn == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.iv_notice_close;
            ImageView ivNoticeClose = rootView.findViewById(id);
            if (ivNoticeClose == null) {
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

            id = R.id.rl_top;
            CardView rlTop = rootView.findViewById(id);
            if (rlTop == null) {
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

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewLine2;
            View viewLine2 = rootView.findViewById(id);
            if (viewLine2 == null) {
                break missingId;
            }

            // Every lookup succeeded, but the cast still requires rootView itself to be a
            // FrameLayout; binding any other root type fails here with ClassCastException.
            return new DialogFragmentUpdateAppBinding((FrameLayout) rootView, flUpdateBtn,
                    ivNoticeClose, llSaveIdCard, llUpdateProgress, progress, rlTop, tvDesText,
                    tvNextTime, tvProgress, tvVersion, viewLine, viewLine2);
        }
        // getResourceName returns the form package:type/entry, so a missing progress view yields a
        // message ending in ":id/progress".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the eleven views of the dialog_fragment_upload_proof layout, whose root is a FrameLayout,
 * to typed final fields. Callers inflate the layout through either inflate overload, or pass an
 * existing tree to bind. bind checks each view in a fixed order and throws on the first one that
 * is missing, naming it. The fields include three FrameLayout containers, two delete icons and two
 * proof images that pair by their One and Two suffixes. Their visibility and click handling are
 * left to the code holding this binding.
 */
package com.priveria.weipa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.priveria.weipa.R;

public final class DialogFragmentUploadProofBinding implements ViewBinding {
    /**
     * The FrameLayout this binding was built from, handed out unchanged by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flProofContainerAdd;

    @NonNull
    public final FrameLayout flProofContainerOne;

    @NonNull
    public final FrameLayout flProofContainerTwo;

    @NonNull
    public final ImageView ivDeleteProofOne;

    @NonNull
    public final ImageView ivDeleteProofTwo;

    @NonNull
    public final ImageView ivDemo;

    @NonNull
    public final ImageView ivNoticeClose;

    @NonNull
    public final ImageView ivProofOne;

    @NonNull
    public final ImageView ivProofTwo;

    @NonNull
    public final CardView rlTop;

    @NonNull
    public final TextView tvUploadProof;

    /**
     * Only bind calls this, so every argument has already been checked for null; the fields are
     * final and are never reassigned after this.
     */
    private DialogFragmentUploadProofBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flProofContainerAdd, @NonNull FrameLayout flProofContainerOne,
            @NonNull FrameLayout flProofContainerTwo, @NonNull ImageView ivDeleteProofOne,
            @NonNull ImageView ivDeleteProofTwo, @NonNull ImageView ivDemo,
            @NonNull ImageView ivNoticeClose, @NonNull ImageView ivProofOne,
            @NonNull ImageView ivProofTwo, @NonNull CardView rlTop, @NonNull TextView tvUploadProof) {
        this.rootView = rootView;
        this.flProofContainerAdd = flProofContainerAdd;
        this.flProofContainerOne = flProofContainerOne;
        this.flProofContainerTwo = flProofContainerTwo;
        this.ivDeleteProofOne = ivDeleteProofOne;
        this.ivDeleteProofTwo = ivDeleteProofTwo;
        this.ivDemo = ivDemo;
        this.ivNoticeClose = ivNoticeClose;
        this.ivProofOne = ivProofOne;
        this.ivProofTwo = ivProofTwo;
        this.rlTop = rlTop;
        this.tvUploadProof = tvUploadProof;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentUploadProofBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentUploadProofBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the result is the layout root; attaching through
        // inflate would return parent instead, which bind cannot bind.
        View root = inflater.inflate(R.layout.dialog_fragment_upload_proof, parent, false);
        if (attachToParent) {
            // parent must not be null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentUploadProofBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the exception can name the missing view.
        int id;
        // Lookups run from flProofContainerAdd through tvUploadProof, and the first null breaks
        // out to the throw. For example, with ivDemo absent, the five lookups before it succeed,
        // id holds the ivDemo id, and that id is the one reported.
        missingId: {
            // findViewById searches rootView and all of its descendants, so a matching id anywhere
            // in the tree satisfies the check.
            id = com.jinye.jy617.R.id.flProofContainerAdd;
            FrameLayout flProofContainerAdd = rootView.findViewById(id);
            if (flProofContainerAdd == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.flProofContainerOne;
            FrameLayout flProofContainerOne = rootView.findViewById(id);
            if (flProofContainerOne == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.flProofContainerTwo;
            FrameLayout flProofContainerTwo = rootView.findViewById(id);
            if (flProofContainerTwo == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.ivDeleteProofOne;
            ImageView ivDeleteProofOne = rootView.findViewById(id);
            if (ivDeleteProofOne == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.ivDeleteProofTwo;
            ImageView ivDeleteProofTwo = rootView.findViewById(id);
            if (ivDeleteProofTwo == null) {
                break missingId;
            }

            // ivDemo and rl_top are read from this package's R, while the other ids in this method
            // come from com.jinye.jy617.R; every one of them must match an id in the bound tree.
            id = R.id.ivDemo;
            ImageView ivDemo = rootView.findViewById(id);
            if (ivDemo == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.iv_notice_close;
            ImageView ivNoticeClose = rootView.findViewById(id);
            if (ivNoticeClose == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.ivProofOne;
            ImageView ivProofOne = rootView.findViewById(id);
            if (ivProofOne == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.ivProofTwo;
            ImageView ivProofTwo = rootView.findViewById(id);
            if (ivProofTwo == null) {
                break missingId;
            }

            id = R.id.rl_top;
            CardView rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = com.jinye.jy617.R.id.tvUploadProof;
            TextView tvUploadProof = rootView.findViewById(id);
            if (tvUploadProof == null) {
                break missingId;
            }

            // All eleven views were found; the cast still fails with ClassCastException if
            // rootView is not a FrameLayout.
            return new DialogFragmentUploadProofBinding((FrameLayout) rootView, flProofContainerAdd,
                    flProofContainerOne, flProofContainerTwo, ivDeleteProofOne, ivDeleteProofTwo,
                    ivDemo, ivNoticeClose, ivProofOne, ivProofTwo, rlTop, tvUploadProof);
        }
        // Turns the failing int id into its package:type/entry name, so the message names the view
        // instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

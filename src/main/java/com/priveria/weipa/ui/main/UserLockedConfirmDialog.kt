/*
 * Shows a confirmation dialog with a confirm button and a close icon. Confirm runs the optional
 * callback first and then dismisses; the close icon only dismisses.
 */
package com.priveria.weipa.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.priveria.weipa.R
import com.priveria.weipa.databinding.DialogUserLockedConfirmBinding
import com.priveria.weipa.utils.onClick

class UserLockedConfirmDialog(
    //确认回调
    val callback: (() -> Unit)? = null
) : DialogFragment(R.layout.dialog_user_locked_confirm) {

    private lateinit var binding: DialogUserLockedConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_center)
    }

    override fun onStart() {
        super.onStart()
        // Both back-press and outside-touch cancellation follow the fragment's isCancelable value.
        // This is applied in onStart, when the dialog exists.
        dialog?.setCancelable(isCancelable)
        dialog?.setCanceledOnTouchOutside(isCancelable)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 在这里可以进行视图布局的加载
        binding = DialogUserLockedConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 在这里可以进行视图的操作和设置

        binding.tvConfirm.onClick {
            // The callback runs before dismiss(), so it still executes while the dialog is
            // showing.
            callback?.invoke()
            dismiss()
        }
        binding.ivDismiss.onClick {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

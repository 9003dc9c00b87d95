/*
 * Shows a centered dialog with a message and confirm and cancel buttons, taking its texts and
 * confirm action straight from the constructor rather than from arguments. onCreateView inflates
 * the view binding, and onViewCreated fills the texts and wires both buttons. onStart then copies
 * isCancelable onto the dialog for both back press and outside touch. Confirm runs the callback
 * and then dismisses; cancel only dismisses.
 */
package com.priveria.weipa.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.priveria.weipa.R
import com.priveria.weipa.databinding.DialogChangeRouteBinding
import com.priveria.weipa.utils.clickSingle

class ChangeRouteDialogFragment(
    private val message: String = "",
    private val markSure: String? = null,
    private val cancel: String? = null,
    val callback: (() -> Unit)? = null
) : DialogFragment(
    R.layout.dialog_change_route
) {

    private lateinit var binding: DialogChangeRouteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_center)
        // Re-created by the system (rotation, process restore): the message and the callback
        // are gone, so the dialog closes instead of asking without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()

        dialog?.setCancelable(isCancelable)
        dialog?.setCanceledOnTouchOutside(isCancelable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is assigned here and read in onViewCreated, which the fragment lifecycle
        // always runs after this method.
        binding = DialogChangeRouteBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.text = message
        // Only null falls back to the fixed labels. An empty string is shown as given.
        binding.tvMakeSure.text = markSure ?: "确定"
        binding.tvCancel.text = cancel ?: "取消"
        // The callback runs before dismissal, so it fires while the dialog is still showing.
        binding.tvMakeSure.clickSingle {
            callback?.invoke()
            this@ChangeRouteDialogFragment.dismiss() }


        binding.tvCancel.clickSingle { this@ChangeRouteDialogFragment.dismiss() }
    }



    // 安全查找控件并缓存（带空值检查）
    fun findCachedView(id: Int): View? {
        // A miss returns null without storing anything, and onDestroyView clears every stored
        // view.
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }



    // 销毁时清理缓存
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    fun clearViewCache() = viewCache.clear()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}

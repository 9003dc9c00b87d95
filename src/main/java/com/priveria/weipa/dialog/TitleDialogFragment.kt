/*
 * Builds a confirmation dialog on top of DialogCallbacks. newInstance packs content, title and two
 * button labels into arguments, initArguments reads them back, and initView puts them on the
 * layout, keeping the layout's own text for any empty value. Both buttons route to this fragment's
 * onClick, which dismisses first and then calls the optional OnAlterClickListener. The listener is
 * a plain field and is not kept in the arguments, so a recreated instance has none until it is set
 * again.
 */
package com.priveria.weipa.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.priveria.framework.base.DialogCallbacks
import com.priveria.weipa.R

/**
 * 文字
 */
class TitleDialogFragment : DialogCallbacks() {

    lateinit var tvtTitle: TextView
    lateinit var tvContent: TextView
    lateinit var tvMakeSure: TextView
    lateinit var tvCancel: TextView
    var listener: OnAlterClickListener? = null
    var content = ""
    var title = ""
    var cancel = ""
    var makeSure = ""
    /**
     * Missing keys become empty strings, which initView treats as keeping the layout's own text.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        content = bundle.getString("content") ?: ""
        title = bundle.getString("title") ?: ""
        makeSure = bundle.getString("makeSure") ?: ""
        cancel = bundle.getString("cancel") ?: ""
    }

    override fun initView(view: View) {
        tvtTitle = view.findViewById(R.id.tvtTitle)
        tvContent = view.findViewById(com.jinye.jy617.R.id.tvContent)
        tvMakeSure = view.findViewById(com.jinye.jy617.R.id.tvMakeSure)
        tvCancel = view.findViewById(R.id.tvCancel)
        // Both buttons share the fragment's onClick, which tells them apart by view id.
        tvMakeSure.setOnClickListener(this)
        tvCancel.setOnClickListener(this)

        if (!TextUtils.isEmpty(content))
            tvContent.text = content

        if (!TextUtils.isEmpty(title))
            tvtTitle.text = title

        if (!TextUtils.isEmpty(cancel))
            tvCancel.text = cancel

        if (!TextUtils.isEmpty(makeSure))
            tvMakeSure.text = makeSure
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_title
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.7f
    }

    /**
     * Dismiss runs before the callback, so anything the listener shows appears after this dialog
     * starts closing; with no listener a tap only dismisses.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvCancel -> {
                dismiss()
                listener?.onCancel()
            }
            com.jinye.jy617.R.id.tvMakeSure -> {
                dismiss()
                listener?.onMakeSure()

            }
        }
    }

    /**
     * Returns this so it can be chained onto newInstance(...).
     */
    fun setOnAlterClickListener(onAlterClickListener: OnAlterClickListener): TitleDialogFragment {
        listener = onAlterClickListener
        return this
    }

    interface OnAlterClickListener {
        fun onMakeSure()
        fun onCancel()
    }

    companion object {

        /**
         * The labels default to cancel and save texts; passing an empty string keeps the layout's
         * text instead, because initView skips empty values.
         */
        fun newInstance(content: String, title: String, cancel: String = "取消", makeSure : String = "保存"): TitleDialogFragment {
            val fragment = TitleDialogFragment()
            val bundle = Bundle()
            bundle.putString("content", content)
            bundle.putString("title", title)
            bundle.putString("cancel", cancel)
            bundle.putString("makeSure", makeSure)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

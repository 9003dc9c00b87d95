/*
 * Shows a centered dialog with a message and two buttons over a background dimmed by 0.7. A
 * factory packs the texts and the cancel flag into the arguments bundle. initArguments copies them
 * into the fields, and initView binds the views and writes those fields into them. A button tap
 * dismisses the dialog and then tells the listener set through withListener. With no listener, a
 * tap only dismisses. findCachedView keeps looked-up views in a map that onDestroyView empties, so
 * views from a destroyed layout are not handed back later.
 */
package com.priveria.weipa.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.jinye.jy617.R

import com.priveria.framework.base.DialogCallbacks

class AlterDialogFragment : DialogCallbacks() {

    lateinit var tvContent: TextView
    lateinit var tvMakeSure: TextView
    lateinit var tvCancel: TextView
    var content: String = ""
    var makeSureContent: String = ""
    var cancelContent: String = ""
    var isCancel: Boolean = true

    companion object {
        /**
         * Only content goes into the bundle. initArguments then finds no isCancel key, getBoolean
         * yields false, and both cancel checks report false. Both buttons keep the layout's own
         * labels because their texts stay empty.
         */
        fun newInstance(content: String): AlterDialogFragment {
            return AlterDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("content", content)
                }
            }
        }

        /**
         * @param  isCancel 是否需要取消
         */
        fun newInstance(
            content: String,
            makeSureContent: String,
            cancelContent: String,
            isCancel: Boolean = true
        ): AlterDialogFragment {
            return AlterDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("content", content)
                    putString("makeSureContent", makeSureContent)
                    putString("cancelContent", cancelContent)
                    putBoolean("isCancel", isCancel)
                }
            }
        }
    }

    /**
     * Reports whatever initArguments last stored. Before it runs, this is the field's default of
     * true.
     */
    override fun canCancel(): Boolean = isCancel

    override fun canCancelOnTouchOutside(): Boolean = isCancel

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        this.content = bundle.getString("content") ?: ""
        this.cancelContent = bundle.getString("cancelContent") ?: ""
        this.makeSureContent = bundle.getString("makeSureContent") ?: ""
        this.isCancel = bundle.getBoolean("isCancel")
    }

    override fun initView(view: View) {
        tvContent = view.findViewById(R.id.tvContent) as TextView
        tvMakeSure = view.findViewById(R.id.tvMakeSure) as TextView
        // tvCancel is resolved through com.priveria.weipa.R. onClick compares against that same
        // class, so both places must change together.
        tvCancel = view.findViewById(com.priveria.weipa.R.id.tvCancel) as TextView
        tvMakeSure.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        tvContent.text = content
        // An empty string leaves the layout's default label in place instead of blanking the
        // button. The same check guards the confirm text below.
        if (cancelContent.isNotEmpty()) {
            tvCancel.text = cancelContent
        }
        if (makeSureContent.isNotEmpty()) {
            tvMakeSure.text = makeSureContent
        }
    }

    override fun getLayoutId(): Int {
        return com.priveria.weipa.R.layout.dialog_fragment_alter
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.7f
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvMakeSure -> {
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing.
                dismiss()
                listener?.onMakeSure()
            }

            com.priveria.weipa.R.id.tvCancel -> {
                dismiss()
                listener?.onCancel()
            }
        }
    }

    interface OnAlterClickListener {
        fun onCancel()
        fun onMakeSure()
    }


    private var listener: OnAlterClickListener? = null

    /**
     * Returns the same instance so it can be chained onto newInstance.
     */
    fun withListener(onAlterClickListener: OnAlterClickListener): AlterDialogFragment {
        this.listener = onAlterClickListener
        return this
    }

    // 安全查找控件并缓存（带空值检查）
    fun findCachedView(id: Int): View? {
        // getOrPut is inline, so return null leaves the method without storing anything. A lookup
        // made before the view exists, or for an id the layout lacks, is tried again on the next
        // call. A hit is stored and reused until clearViewCache runs.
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

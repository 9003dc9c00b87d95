/*
 * Shows a centered dialog with an exchange code and its contact text, dimming the background only
 * lightly at 0.1. The CodeInfoModel arrives through the arguments bundle and may be null. The
 * confirm button passes the code to the listener but leaves the dialog open. Closing is left to
 * the listener or to the delete icon, which dismisses with state loss allowed.
 */
package com.priveria.weipa.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.priveria.framework.base.DialogCallbacks
import com.priveria.weipa.R
import com.priveria.weipa.model.CodeInfoModel
import com.priveria.weipa.utils.clickSingle
import com.noober.background.view.BLTextView

class ExchangeCodeDialogFragment : DialogCallbacks() {

    var exchangeModel: CodeInfoModel? = null

    companion object {
        fun newInstance(exchangeModel: CodeInfoModel?): ExchangeCodeDialogFragment {
            return ExchangeCodeDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("exchangeModel", exchangeModel)
                }
            }
        }
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // With a null model or no key the field stays null. initView then sets null text, which a
        // TextView shows as empty.
        this.exchangeModel = bundle.getSerializable("exchangeModel") as CodeInfoModel?
    }

    override fun initView(view: View) {
        (findCachedView(R.id.tv_exchange_code) as TextView).text = exchangeModel?.code
        (findCachedView(R.id.tv_exchange_value) as TextView).text = exchangeModel?.contact

        (findCachedView(R.id.tv_confirm) as BLTextView).clickSingle {
            // Without a listener the confirm tap does nothing. The listener receives null when the
            // model or its code is null.
            listener?.onConfirm(exchangeModel?.code)
        }

        (findCachedView(R.id.iv_delete) as ImageView).clickSingle {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_exchange
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.1f
    }


    override fun onClick(v: View) {
        super.onClick(v)
    }

    interface OnExchangeConfirmListener {
        fun onConfirm(code: String?)
    }


    /**
     * Private, so withListener is the only way to set it.
     */
    private var listener: OnExchangeConfirmListener? = null

    fun withListener(listener: OnExchangeConfirmListener): ExchangeCodeDialogFragment {
        this.listener = listener
        return this
    }

    // 安全查找控件并缓存（带空值检查）
    fun findCachedView(id: Int): View? {
        // getOrPut is inline, so return null exits without storing anything, and a later call
        // looks the id up again.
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

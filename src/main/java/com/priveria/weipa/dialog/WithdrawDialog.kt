/*
 * Shows a withdrawal summary in a centered dialog built from one WithdrawResponse. newInstance
 * stores it in the arguments, initArguments restores it into exchangeModel, and initView writes
 * its fields into the rows. A confirm tap is passed to the listener set by setOnConfirmListener,
 * and the close icon dismisses the dialog.
 */
package com.priveria.weipa.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.priveria.framework.base.DialogCallbacks
import com.priveria.weipa.R
import com.priveria.weipa.model.WithdrawResponse
import com.priveria.weipa.utils.click
import kotlinx.android.synthetic.main.dialog_withdraw.*

class WithdrawDialog : DialogCallbacks() {
    // Stays null until setOnConfirmListener is called, and the safe call in the confirm handler
    // makes a tap do nothing until then.
    private var onConfirmListener: ConfirmListener? = null
    // Reading this lateinit property before initArguments assigns it throws
    // UninitializedPropertyAccessException, so initView needs initArguments to have run first.
    lateinit var exchangeModel: WithdrawResponse

    interface ConfirmListener {
        fun onConfirm()
    }

    companion object {
        /**
         * The bundle key must match the one read in initArguments.
         */
        fun newInstance(exchangeModel: WithdrawResponse): WithdrawDialog {
            return WithdrawDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("exchangeModel", exchangeModel)
                }
            }
        }
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // getSerializable yields null when the key is missing, and the non-null cast then throws
        // instead of leaving exchangeModel unset.
        exchangeModel = bundle.getSerializable("exchangeModel") as WithdrawResponse
    }


    override fun getLayoutId(): Int = R.layout.dialog_withdraw

    override fun initView(view: View) {
        // Money rows get the 元 suffix but the fee row gets %, so a fee of 2 shows as 2%.
        con_withdraw_money.setContent("${exchangeModel.coins}元")
        con_fee.setContent("${exchangeModel.fee}%")
        con_receive_money.setContent( "${exchangeModel.true_money}元")
        con_name.setContent(exchangeModel.name)
        con_type.setContent(exchangeModel.user_remark)
        con_payee_account.setContent(exchangeModel.no)

        tv_confirm.click {
            onConfirmListener?.onConfirm()
        }

        iv_dismiss.click {
            // The state-loss variant lets the dismiss go through even after the host has saved its
            // instance state.
            dismissAllowingStateLoss()
        }

    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.1f
    }


    // Returns this so the call can be chained onto newInstance.
    fun setOnConfirmListener(listener: ConfirmListener): WithdrawDialog {
        onConfirmListener = listener
        return this
    }
}

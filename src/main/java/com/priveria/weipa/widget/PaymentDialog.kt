/*
 * Builder puts the price and item JSON into the arguments; onCreateView reads them back into a
 * title, a radio group of payment options and a price button, whose tap passes the choice to the
 * pay listener. Without a listener the tap does nothing.
 */
package com.priveria.weipa.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.priveria.weipa.model.VipListsModel

/**
 * Pay sheet for one item: its price, one choice per payment option of the item, and a confirm
 * button that hands (this dialog, item id, chosen payment id) to the pay listener. The item comes
 * as the JSON of a VipListsModel (Builder.setExtra).
 */
class PaymentDialog : DialogFragment() {

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    lateinit var confirmButton: Button
        private set
    private var onPayClick: ((PaymentDialog, Int, String?) -> Unit)? = null

    /**
     * Returns the dialog so the call can chain after Builder.build().
     */
    fun setOnPayClickListener(listener: (dialog: PaymentDialog, modelId: Int, paymentId: String?) -> Unit): PaymentDialog {
        onPayClick = listener
        return this
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "PaymentDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val args = requireArguments()
        // Missing JSON gives an empty VipListsModel, so the sheet still opens with no options.
        val model = Gson().fromJson(args.getString(KEY_EXTRA), VipListsModel::class.java) ?: VipListsModel()
        val payments = model.payment.orEmpty()
        val choices = RadioGroup(ctx)
        payments.forEachIndexed { i, payment ->
            choices.addView(RadioButton(ctx).apply {
                // Generated ids let the group track the checked button and let the confirm tap
                // find it.
                id = View.generateViewId()
                text = payment.name
                tag = payment.id
                // The first option starts checked; with no options nothing is checked and the
                // listener gets a null payment id.
                isChecked = i == 0
            })
        }
        confirmButton = Button(ctx).apply {
            text = args.getString(KEY_PRICE)
            setOnClickListener {
                val checked = choices.findViewById<View>(choices.checkedRadioButtonId)
                onPayClick?.invoke(this@PaymentDialog, model.id, checked?.tag as String?)
            }
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(TextView(ctx).apply { text = model.title })
            addView(choices)
            addView(confirmButton)
        }
    }

    class Builder {
        private var price: String? = null
        private var extra: String? = null

        fun setPrice(price: String?) = apply { this.price = price }

        fun setExtra(extra: String?) = apply { this.extra = extra }

        /**
         * Price and extra travel in the arguments, which onCreateView reads with requireArguments.
         */
        fun build() = PaymentDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_PRICE, price)
                putString(KEY_EXTRA, extra)
            }
        }
    }

    companion object {
        private const val KEY_PRICE = "price"
        private const val KEY_EXTRA = "extra"
    }
}

/*
 * Turns an income balance, passed in through the start intent, into a withdrawal request. initView
 * fills the labels from that CheckWithdraw and wires listeners. Each edit to the four inputs
 * re-runs one shared check that enables the confirm button, and the amount field also refreshes
 * the net-payout label. Confirm opens WithdrawDialog with a summary, and only its confirm callback
 * posts the request; a non-null server reply closes both the dialog and this screen.
 */
package com.priveria.weipa.ui.creationCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.SpanUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.dialog.WithdrawDialog
import com.priveria.weipa.model.CheckWithdraw
import com.priveria.weipa.model.WithdrawResponse
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.ui.vip.WithdrawRecordActivity
import com.priveria.weipa.utils.ClickUtils
import com.priveria.weipa.utils.ToastUtils2
import kotlinx.android.synthetic.main.act_diamond_withdraw.*

class WithdrawAct : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, withdraw: CheckWithdraw) {
            val starter = Intent(context, WithdrawAct::class.java)
            starter.putExtra("Key", withdraw)
            context.startActivity(starter)
        }
    }

    // Lazy so the intent is read on first use, from initView on, not during construction; the cast
    // fails if the activity was started without that extra.
    private val withdrawLazy = lazy {
        intent.getSerializableExtra("Key") as CheckWithdraw
    }

    // Every access returns the same cached object.
    private val withdraw : CheckWithdraw get() = withdrawLazy.value

    override fun getLayoutId(): Int = R.layout.act_diamond_withdraw

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(title_view, "钻石提现")
        title_view.setRightText("提现记录") {
            WithdrawRecordActivity.start(activity)
        }

        // Only the appended income segment gets the colour span.
        tv_can_withdraw_money.text =
            SpanUtils()
                .append("可提现金额： ")
                .append("${withdraw.income}").setSpans(ForegroundColorSpan(resources.getColor(R.color.color_255_37_245)))
                .append(" 元 ")
                .create()

        et_withdraw_number.hint = "请输入提现数量，最少${withdraw.withdraw_coins}"

        tv_rate.text = "提现手续费 ${withdraw.withdraw_fee}%"

        // Shows 0 until a valid amount is typed.
        tv_money.text =
            SpanUtils()
                .append("实际到账金额： ")
                .append("0").setSpans(ForegroundColorSpan(resources.getColor(R.color.color_255_37_245)))
                .append(" 元 ")
                .create()

        setupListeners()
    }

    private fun setupListeners() {
        // Putting the full income into the amount field triggers its watcher, so the payout and
        // button state are recalculated too.
        ClickUtils.singleClick(tv_text_all, action = {
            et_withdraw_number.setText("${withdraw.income}")
        })

        et_withdraw_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val inputStr = et_withdraw_number.text.toString().trim()
                // The payout label updates only for a non-empty amount from withdraw_coins to
                // income, both inclusive; with a minimum of 100 and income of 500, typing 50 or
                // 600 leaves it unchanged, while 150 updates it.
                if (inputStr.isNotEmpty() && withdraw.withdraw_coins.toInt() <= inputStr.toInt() && inputStr.toInt() <= withdraw.income) {
                    // Amount received after deducting the fee percentage
                    val value = (inputStr.toInt() * (100 - withdraw.withdraw_fee) / 100).toString()
                    tv_money.text = SpanUtils()
                        .append("实际到账金额： ")
                        .append(value).setSpans(ForegroundColorSpan(resources.getColor(R.color.color_255_37_245)))
                        .append(" 元 ")
                        .create()
                }
                // Runs on every edit, in range or not, so the button turns off as soon as the
                // amount leaves the range.
                updateConfirmEnabled()
            }
        })

        // The three text fields only need to be non-empty, so their watchers just re-run the
        // shared check.
        et_input_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateConfirmEnabled() }
        })

        et_input_account_type.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateConfirmEnabled() }
        })

        et_input_receivable_account.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateConfirmEnabled() }
        })

        ClickUtils.singleClick(btn_confirm, action = { showConfirmDialog() })
    }

    // Same range test as the amount watcher, plus non-blank name, account type and account; any
    // failing condition disables the button.
    private fun updateConfirmEnabled() {
        val coins = et_withdraw_number.text.toString().trim()
        val name = et_input_name.text.toString().trim()
        val accountType = et_input_account_type.text.toString().trim()
        val receivable = et_input_receivable_account.text.toString().trim()
        val enabled = coins.isNotEmpty()
                && withdraw.withdraw_coins.toInt() <= coins.toInt() && coins.toInt() <= withdraw.income
                && name.isNotEmpty() && accountType.isNotEmpty() && receivable.isNotEmpty()
        btn_confirm.isEnabled = enabled
    }

    // The inputs are read once here, and the request below reuses these captured values.
    private fun showConfirmDialog() {
        val coins = et_withdraw_number.text.toString().trim()
        val name = et_input_name.text.toString().trim()
        val accountType = et_input_account_type.text.toString().trim()
        val receivable = et_input_receivable_account.text.toString().trim()

        val item = WithdrawResponse().apply {
            this.coins = coins
            this.name = name
            user_remark = accountType
            no = receivable
            // fee and true_money feed only the dialog display; the posted map carries neither.
            fee = withdraw.withdraw_fee
            // Same net formula as the label: 150 coins at a fee of 10 give 150 × 90 / 100 = 135.
            true_money = (coins.toInt() * (100 - withdraw.withdraw_fee) / 100).toString()
        }

        val frg = WithdrawDialog.newInstance(item)
        frg.setOnConfirmListener(object : WithdrawDialog.ConfirmListener {
            override fun onConfirm() {
                // Loading stays visible until either callback hides it.
                showLoading()
                val paramsMap = HashMap<String, String>()
                paramsMap["coins"] = coins
                paramsMap["user_remark"] = accountType
                paramsMap["name"] = name
                paramsMap["no"] = receivable
                // The request sends these four keys, and the reply is read as a message string.
                Api.doPost("user/coinsWithdrawalSubmit", String::class.java, paramsMap, onSuccess = {
                    hideLoading()
                    if (it != null) {
                        // Only a non-null reply is shown and closes the dialog and this activity;
                        // a null one just hides loading.
                        ToastUtils2.show(it)
                        frg.dismissAllowingStateLoss()
                        finish()
                    }
                }, onFailed = {
                    hideLoading()
                })
            }
        }).show(supportFragmentManager, "ExchangeDialogFrg")
    }
}

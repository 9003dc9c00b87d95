/*
 * Redeems a membership code in two server round trips, and shows the user's past redemptions in
 * the embedded list fragment. The button leads to submitExchange, then verifyCode, which posts the
 * code with preview "y" and stores the returned CodeInfoModel in codeInfo. showExchangeDialog then
 * shows that model in a confirmation dialog. Confirming calls exchangeWithCode, which posts again
 * with preview "n", announces success through the event bus and closes the screen.
 */
package com.priveria.weipa.ui.exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.framework.widget.TitleView
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.dialog.ExchangeCodeDialogFragment
import com.priveria.weipa.model.CodeInfoModel
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.utils.clickWithTrigger
import kotlinx.coroutines.Job

class ExchangeCentreAct : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, ExchangeCentreAct::class.java)
            context.startActivity(starter)
        }
    }

    private var codeInfo: CodeInfoModel? = null
    /**
     * Lazy, so the instance placed by initView is created only once per activity.
     */
    private val logFragment by lazy { ExchangeLogFragment.newInstance() }
    private var requestJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(findViewById<TitleView>(R.id.title_view), "兑换会员")
        // Puts the redemption history list into frag_content under the input area.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_content, logFragment)
            .commit()
        bindListeners()
    }

    private fun bindListeners() {
        findViewById<Button>(R.id.btn_exchange).clickWithTrigger {
            submitExchange()
        }
        findViewById<EditText>(R.id.exchange_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The button is enabled only while the trimmed input is non-blank.
            override fun afterTextChanged(s: Editable?) {
                val hasText = s.toString().trim().isNotEmpty()
                findViewById<Button>(R.id.btn_exchange).isEnabled = hasText
            }
        })
    }

    private fun submitExchange() {
        val code = findViewById<EditText>(R.id.exchange_code).text.toString()
        // This check uses the untrimmed text.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入兑换码")
            return
        }
        verifyCode(code)
    }

    /**
     * Both requests go to the same endpoint. The preview flag tells them apart, and this call
     * sends "y". Its failure callback is empty, so a rejected preview opens no dialog and shows no
     * message.
     */
    private fun verifyCode(code: String) {
        val params = HashMap<String?, String?>()
        params.put("code", code)
        params.put("preview", "y")
        requestJob = Api.doPost("user/doCode",CodeInfoModel::class.java, params, { data ->
            this.codeInfo = data
            showExchangeDialog()
        }, { })
    }

    override fun getLayoutId(): Int = R.layout.act_exchange_center

    private fun showExchangeDialog() {
        ExchangeCodeDialogFragment.newInstance(codeInfo)
            .withListener(object :
                ExchangeCodeDialogFragment.OnExchangeConfirmListener {
                override fun onConfirm(code: String?) {
                    // A null code from the dialog is ignored, and nothing is sent.
                    if (code != null) {
                        exchangeWithCode(code)
                    }
                }
            })
            .show(supportFragmentManager, "ExchangeDialogFrg")
    }

    private fun exchangeWithCode(code: String) {
        val params = HashMap<String?, String?>()
        params.put("code", code)
        // "n" makes this the real redemption, after the preview.
        params.put("preview", "n")
        Api.doPost("user/doCode",CodeInfoModel::class.java,  params, {
            ToastUtils.showShort("兑换成功")
            // Other screens subscribed to RefreshEvent can reload after a successful redemption.
            EventBusHelper.post(RefreshEvent(RefreshEvent.EXCHANGE_WELFARE_SUCCESS))
            finish()
        }, { ToastUtils.showShort(it.message) })
    }
}

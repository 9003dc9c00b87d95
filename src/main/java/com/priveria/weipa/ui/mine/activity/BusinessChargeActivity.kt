/*
 * Runs the recharge screen, where the user types an amount and pays through the option they pick.
 * A debounced confirm click checks the amount and calls createOrder, which asks MoneyApi for
 * payment options. showPaymentDialog lists those options, and a pay click in the dialog calls
 * payOrder. The reply's type then chooses the route: the Alipay SDK, a "not yet available" toast,
 * or a link opened in a viewer. The buyVipModel field holds the parsed pay reply so the Alipay
 * callback and the url branch can read it, and each request shows the loading indicator until its
 * onFinish.
 */
package com.priveria.weipa.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.priveria.framework.eventbus.JsonUtils
import com.priveria.framework.net.Result
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.http.HttpCallback
import com.priveria.weipa.http.MoneyApi
import com.priveria.weipa.popup.NoticeAppDialogFragment
import com.priveria.weipa.model.BuyVipModel
import com.priveria.weipa.model.VipListsModel
import com.priveria.weipa.ui.vip.PayWaitingActivity
import com.priveria.weipa.ui.vip.VipBuyRecordActivity
import com.priveria.weipa.utils.setDebouncedClickListener
import com.priveria.weipa.widget.PaymentDialog
import com.monter.alipay.Alipay
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_business_charge.*
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

class BusinessChargeActivity : BaseActivity() {

    /**
     * Offers a static entry point that opens this activity from any Context with a plain explicit
     * Intent.
     */
    companion object Starter {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, BusinessChargeActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Set only when a pay request succeeds; it stays readable for the asynchronous Alipay
     * callback.
     */
    var buyVipModel: BuyVipModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_business_charge
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(titleView, "业务充值")
        titleView.rightText.text = "充值记录"
        // The title's right-hand action opens the purchase record list with the "type_vip" filter.
        titleView.setRightText("充值记录") {
            VipBuyRecordActivity.start(activity, "type_vip")
        }
        tvMakeSure.setDebouncedClickListener {
            val money = etInputNum.text.toString()
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showShort("金额须大于50呢")
                return@setDebouncedClickListener
            }
            // Parsing is reached only after the empty check. For example "49" shows the
            // minimum-amount toast and stops, while "50" goes on to createOrder(50).
            val num = Integer.parseInt(etInputNum.text.toString())
            if (num < 50) {
                ToastUtils.showShort("金额须大于50呢")
                return@setDebouncedClickListener
            }
            createOrder(num)
        }
    }

    fun createOrder(amount: Int) {
        showLoading()
        // The loading indicator shown just above is hidden in onFinish below, whether or not the
        // result is ok.
        MoneyApi.getInstance().requestOrder(amount, object : HttpCallback() {
            override fun onSuccess(result: Result) {
                if (result.isOk) {
                    // On success the response data is read as a JSON array of payment options for
                    // the dialog.
                    val payments = JsonUtils.parseArray(result.data, VipListsModel.PaymentBean::class.java)
                    showPaymentDialog(payments, amount)
                } else {
                    ToastUtils.showShort(result.message)
                }
            }

            override fun onFinish() {
                super.onFinish()
                hideLoading()
            }
        })
    }

    fun showPaymentDialog(payment: List<VipListsModel.PaymentBean>, price: Int) {
        // Wraps the options in a VipListsModel with id 0 and the amount as a string. Its JSON is
        // passed to the dialog as extra so the dialog can list the payment choices.
        val data = VipListsModel()
        data.id = 0
        data.title = "业务充值"
        data.payment = payment
        data.price = price.toString()
        val extra = JsonUtils.toJson(data)
        showLoading("加载中..")
        PaymentDialog.Builder()
                .setPrice(data.price)
                .setExtra(extra)
                .build()
                .setOnPayClickListener { dialog, modelId, paymentId ->
                    dialog.confirmButton.isEnabled = false
                    // The confirm button is disabled just before this call and re-enabled in
                    // onFinish, so repeated taps cannot send a second pay request while one is
                    // pending.
                    MoneyApi.getInstance().payOrder(price, modelId, paymentId, 3, object : HttpCallback() {

                        override fun onSuccess(result: Result) {
                            // The dialog is dismissed on every success callback, before isOk is
                            // checked.
                            dialog.dismissAllowingStateLoss()
                            if (result.isOk) {
                                // The parsed reply's price is replaced with the amount the user
                                // entered.
                                buyVipModel = JsonUtils.parseObject(result.data, BuyVipModel::class.java)
                                buyVipModel?.price = price.toString()
                                LogUtils.d("buyVipModel.type = " + buyVipModel?.type)
                                LogUtils.d("buyVipModel.link = " + buyVipModel?.link)
                                when (buyVipModel?.type) {
                                    "alipay" -> {
                                        Alipay.getInstance().pay(buyVipModel?.link, activity) { result ->
                                            LogUtils.d("buyVipModel.link = " + buyVipModel?.link)
                                            // the payment result carries its status code as resultStatus={...}
                                            val reg = "resultStatus=\\{(.+?)\\}"
                                            // For example, "resultStatus={9000};memo={}" yields
                                            // "9000". A result without that pattern yields an
                                            // empty string and falls to the "not completed" toast.
                                            val resultStatus = extractGroup(result, reg)
                                            if (resultStatus == "9000") {
                                                ToastUtils.showLong("支付成功，尽情玩耍吧！")
                                            } else {
                                                ToastUtils.showLong("支付未完成")
                                            }
                                        }
                                    }
                                    "wechat" -> {
                                        ToastUtils.showShort("尚未开通")
                                    }
                                    "url" -> {
                                        // When jump is "y", the waiting screen is started first
                                        // and then the link is opened with ACTION_VIEW. Any
                                        // exception thrown while starting either one is caught and
                                        // nothing more happens.
                                        if (buyVipModel?.jump == "y") {
                                            try {
                                                buyVipModel?.let {
                                                    startPayWaiting(it)
                                                }
                                                val uri = Uri.parse(buyVipModel?.link)
                                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                                startActivity(intent)
                                            }catch (e:Exception){
                                            }
                                        } else {
                                            // Any other jump value shows a success toast and
                                            // closes this screen.
                                            ToastUtils.showShort("購買成功 - -")
                                            finish()
                                        }
                                    }
                                }
                            } else {
                                // A failed pay result is shown in a modal notice rather than a
                                // toast.
                                showNotice(result.message)
                            }
                        }

                        override fun onFinish() {
                            super.onFinish()
                            // Undoes the button disabling done on the pay click.
                            dialog.confirmButton.isEnabled = true
                            hideLoading()
                        }
                    })
                }
                .show(activity)
    }

    private fun showNotice(err: String) {
        // The attached NoticeDialogListener has empty handlers, so neither button runs extra code
        // here.
        val noticeAppDialogFragment = NoticeAppDialogFragment.newInstance(err, "好的")
        noticeAppDialogFragment.setClickListener(NoticeDialogListener())
        noticeAppDialogFragment.show(activity)
    }

    private fun startPayWaiting(buyVipModel: BuyVipModel) {
        PayWaitingActivity.start(activity, buyVipModel)
    }

    /**
     * Returns the first capture group of the first match, or an empty string when nothing matches.
     */
    fun extractGroup(text: String?, regex: String?): String? {
        val pattern = Pattern.compile(regex)
        val m: Matcher = pattern.matcher(text)
        if (m.find()) {
            return m.group(1)
        }
        return ""
    }
}

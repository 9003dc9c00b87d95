/*
 * Shows the details of a VIP purchase order that has been placed. start packs a BuyVipModel into
 * the Intent under "buyVipModel", and initView reads it back and fills the price and order fields
 * from it. The charge-history button opens the VIP record list and closes this screen.
 */
package com.priveria.weipa.ui.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.BuyVipModel
import com.priveria.weipa.utils.onThrottledClick

class PayWaitingActivity : BaseActivity() {

    var buyVipModel: BuyVipModel? = null

    companion object {

        @JvmStatic
        fun start(context: Context, buyVipModel: BuyVipModel) {
            val intent = Intent(context, PayWaitingActivity::class.java)
            intent.putExtra("buyVipModel", buyVipModel)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_wait
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The non-null cast throws when the extra is missing, so this screen has to be opened
        // through start. This line must also run before bindOrderInfo, which reads the field.
        buyVipModel = intent.getSerializableExtra("buyVipModel") as BuyVipModel

        initTitleView(findViewById(R.id.titleView))
        bindOrderInfo()
        initChargeHistoryButton()
    }

    private fun initChargeHistoryButton() {
        findViewById<Button>(R.id.btnChargeHistory).onThrottledClick {
            VipBuyRecordActivity.start(activity, VipBuyRecordActivity.TYPE_VIP)
            finish()
        }
    }

    private fun bindOrderInfo() {
        // A price of 30 shows as "¥ 30".
        findViewById<TextView>(R.id.tvAmount).text = "¥ ${buyVipModel?.price}"
        findViewById<TextView>(R.id.tvChargeContent).text = buyVipModel?.order_info?.title
        findViewById<TextView>(R.id.tvChargeType).text = buyVipModel?.order_info?.pay_type
        findViewById<TextView>(R.id.tvTradingTime).text = buyVipModel?.order_info?.created_at
        findViewById<TextView>(R.id.tvOrderSn).text = buyVipModel?.order_info?.order_sn
    }

}

/*
 * Shows a paged list of purchase or recharge records inside a shared single-fragment layout.
 * Launcher.start puts a record type into the intent, and the activity reads it lazily. The
 * activity then passes the type to RechargeRecordFragment through the fragment's arguments. The
 * fragment uses that type to pick the endpoint and query parameters in requestData and to choose
 * the name column in convert. Tapping the proof button on a row opens PayTipDialog for that
 * record.
 */
package com.priveria.weipa.ui.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.base.BaseListFragment
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.RechargeRecord
import com.priveria.weipa.ui.mediaLibrary.PayTipDialog
import kotlinx.android.synthetic.main.act_common_fragment.*
import kotlinx.coroutines.Job

class VipRechargeRecordAct : BaseActivity() {

    /**
     * Callers pick the list kind through start; if they leave out the type, TYPE_NORMAL is used.
     */
    companion object Launcher {

        const val EXTRA_TYPE = "TYPE"

        const val TYPE_NORMAL = 1

        const val TYPE_DARK = 2

        /**
         * Only TYPE_NORMAL and TYPE_DARK are matched by name below, so TYPE_ALL, like any other
         * value, falls to the else branches.
         */
        const val TYPE_ALL = 3

        fun start(context: Context, type: Int = TYPE_NORMAL) =
            context.startActivity(Intent(context, VipRechargeRecordAct::class.java).putExtra(EXTRA_TYPE, type))

    }

    /**
     * A missing extra falls back to TYPE_NORMAL; the value is read once, on first access.
     */
    private val recordType: Int by lazy { intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL) }

    /**
     * Lazy, so one fragment is built per activity instance, carrying the type read from the
     * intent.
     */
    private val fragment by lazy { RechargeRecordFragment.newInstance(recordType) }

    override fun getLayoutId(): Int = R.layout.act_common_fragment

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(title_view, "购买记录")
        // replace swaps out whatever fragment frag_content already holds.
        supportFragmentManager.beginTransaction().replace(R.id.frag_content, fragment).commit()
        initViews()
    }

    private fun initViews() {

    }

    class RechargeRecordFragment :
        BaseListFragment<RechargeRecord>() {

        companion object Factory {

            fun newInstance(type: Int = TYPE_NORMAL) =
                RechargeRecordFragment().apply {
                    arguments = Bundle().apply { putInt(EXTRA_TYPE, type) }
                }

        }

        /**
         * Reads the argument written by newInstance; requireArguments throws if the fragment was
         * built without arguments.
         */
        private val recordType: Int by lazy { requireArguments().getInt(EXTRA_TYPE, TYPE_NORMAL) }

        override fun initChildClickListeners() {
            // Registering this id is what routes taps on the proof button to onItemChildClick.
            addChildClickViewIds(com.jinye.jy617.R.id.tvUploadProof)
        }

        override fun getLayoutId(): Int {
            return R.layout.view_item_buy_vip_record
        }

        /**
         * Example: TYPE_DARK on page 2 posts to user/vipLogs with page=2 and vip_type=dark, while
         * TYPE_ALL posts to user/rechargeLogs with only the page. The parsed list goes to
         * onDataLoaded, and a failure goes to onLoadFailed.
         */
        override fun requestData(): Job = Api.doPostToArray(
            when (recordType) {
                TYPE_NORMAL, TYPE_DARK -> "user/vipLogs"
                else -> "user/rechargeLogs"
            },
            RechargeRecord::class.java,
            HashMap<String, String>().apply {
                put("page", page.toString())
                when (recordType) {
                    TYPE_NORMAL -> put("vip_type", "normal")
                    TYPE_DARK -> put("vip_type", "dark")
                }
            },
            { onDataLoaded(it) },
            { onLoadFailed() },
        )

        override fun onClick(v: View?) {

        }

        override fun convert(helper: BaseViewHolder, item: RechargeRecord) {
            val orderId = String.format("订单编号：%1\$s", item.order_sn)
            helper.setText(R.id.tv_order_id, orderId)
            helper.setText(R.id.tv_order_time, "交易时间：" + item.created_at)
            // For TYPE_NORMAL the row shows group_name; for every other type it shows num.
            helper.setText(R.id.tv_name, if (recordType == TYPE_NORMAL) item.group_name else item.num)
            helper.setText(com.jinye.jy617.R.id.tv_money, "¥${item.price}")
            helper.setText(R.id.tvVipDays, "会员天数：${item.day_num}天")
            val payType = String.format("购买方式：%1\$s", item.pay_name)
            helper.setText(R.id.tv_pay_type, payType)
            val tvStatus = helper.getView<TextView>(R.id.iv_status)
            val tvUploadProof = helper.getView<TextView>(com.jinye.jy617.R.id.tvUploadProof)
            val tvMoney = helper.getView<TextView>(com.jinye.jy617.R.id.tv_money)
            // Status 1 gets the green style and hides the proof button. Status 0 gets the grey
            // style and shows it. Any other status uses the red colour for both the status and the
            // amount, and also shows the button. Each branch sets the background, colours and
            // visibility, so a reused row keeps nothing from its previous item.
            when (item.status) {
                1 -> {
                    tvStatus.setBackgroundResource(R.drawable.shape_recharge_sus)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_0_208_136))
                    tvStatus.text = item.status_text
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvUploadProof.visibility = View.GONE
                }
                0 -> {
                    tvStatus.setBackgroundResource(R.drawable.shape_rechargeing)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_156_157_164))
                    tvStatus.text = item.status_text
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvUploadProof.visibility = View.VISIBLE
                }
                else -> {
                    tvStatus.setBackgroundResource(R.drawable.shape_recharge_fail)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_F52C55))
                    tvStatus.text = item.status_text
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_F52C55))
                    tvUploadProof.visibility = View.VISIBLE
                }
            }
        }

        /**
         * All four padding entries are zero.
         */
        override fun getPadding(): Array<Int> = arrayOf<Int>(0, 0, 0, 0)

        override fun onItemChildClick(adapter: BaseQuickAdapter<RechargeRecord, BaseViewHolder>, view: View, position: Int) {
            val item = adapter.getItem(position)
            when (view.id) {
                com.jinye.jy617.R.id.tvUploadProof -> {
                    // The cast assumes the hosting context is an AppCompatActivity, so the dialog
                    // is shown on that activity's fragment manager under the tag PayTipDialog.
                    PayTipDialog.newInstance(item).show((context as AppCompatActivity).supportFragmentManager, "PayTipDialog")
                }
            }
        }

    }

}

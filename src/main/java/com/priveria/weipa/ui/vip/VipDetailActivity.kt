/*
 * Thin activity that puts VipRechargeRecordAct.RechargeRecordFragment for TYPE_NORMAL into the
 * shared frag_content container, under a title bar with no text passed in. start() takes no
 * extras.
 */
package com.priveria.weipa.ui.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import kotlinx.android.synthetic.main.act_common_fragment.*

/**
 * The user's VIP purchases, as VipRechargeRecordAct's list of normal VIP records.
 */
class VipDetailActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipDetailActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.act_common_fragment

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(title_view)
        // This runs whenever initView runs, with no check of savedInstanceState, so after the
        // activity is recreated a new fragment replaces the restored one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_content, VipRechargeRecordAct.RechargeRecordFragment.newInstance(VipRechargeRecordAct.TYPE_NORMAL))
            .commit()
    }
}

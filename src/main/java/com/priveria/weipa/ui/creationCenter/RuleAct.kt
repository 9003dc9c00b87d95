/*
 * Shows the act_rule layout under a fixed title bar. BalanceDetailAct opens it from its right-hand
 * title text, and start() passes no extras.
 */
package com.priveria.weipa.ui.creationCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import kotlinx.android.synthetic.main.act_rule.*

class RuleAct: BaseActivity() {

    override fun getLayoutId(): Int
        = R.layout.act_rule

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, RuleAct::class.java)
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(title_view, "收益说明")
    }
}

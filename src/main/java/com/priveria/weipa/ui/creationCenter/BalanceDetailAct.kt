/*
 * Shows a bill list for either balance or income. The choice is an Int extra that start() writes
 * and intentType reads back, with TYPE_BALANCE when the extra is absent. That one value picks the
 * title and is passed to BillListFragment, which is placed into frag_content. The title bar's
 * right-hand text opens RuleAct.
 */
package com.priveria.weipa.ui.creationCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import kotlinx.android.synthetic.main.act_common_fragment.*

class BalanceDetailAct : BaseActivity() {

    companion object {
        const val EXTRA_TYPE = "TYPE"
        const val TYPE_BALANCE = 1
        const val TYPE_INCOME = 2
        fun start(context: Context, type: Int = TYPE_BALANCE) {
            context.startActivity(
                Intent(context, BalanceDetailAct::class.java)
                    .putExtra(EXTRA_TYPE, type)
            )
        }
    }

    private val intentType by lazy {
        intent.getIntExtra(EXTRA_TYPE, TYPE_BALANCE)
    }

    private fun getType() = intentType

    private val fragment by lazy {
        BillListFragment.newInstance(getType())
    }

    override fun getLayoutId(): Int
        = R.layout.act_common_fragment

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        var title = ""
        // Any value other than the two constants leaves the title empty: start(ctx, 3) shows a
        // blank title while the fragment still receives 3.
        when(getType()) {
            TYPE_BALANCE -> title = "余额明细"
            TYPE_INCOME -> title = "收益明细"
        }
        initTitleView(title_view, title)
        title_view.setRightText("说明") { RuleAct.start(activity) }
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_content, fragment)
            .commit()

        initViews()
    }

    private fun initViews(){

    }

}

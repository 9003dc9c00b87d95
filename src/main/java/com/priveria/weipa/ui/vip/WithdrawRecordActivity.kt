/*
 * Hosts WithdrawRecordFragment. start launches the activity with no extras, and initView sets the
 * title and places the fragment in frag_content.
 */
package com.priveria.weipa.ui.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import kotlinx.android.synthetic.main.act_common_fragment.*

class WithdrawRecordActivity : BaseActivity() {

    companion object Launcher {

        fun start(context: Context) =
            context.startActivity(Intent(context, WithdrawRecordActivity::class.java))

    }

    // Lazy, so the fragment is created once and only when initView first uses it.
    private val fragment by lazy { WithdrawRecordFragment.create() }

    override fun getLayoutId(): Int = R.layout.act_common_fragment

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(title_view, "提现记录")
        supportFragmentManager.beginTransaction().replace(R.id.frag_content, fragment).commit()
    }

}

/*
 * Hosts one lazily created ClassifyFragment inside the shared act_common_fragment layout under a
 * fixed title; start() needs only a Context and passes no extras.
 */
package com.priveria.weipa.ui.creationCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import kotlinx.android.synthetic.main.act_common_fragment.*

class ChooseClassifyAct: BaseActivity() {

    override fun getLayoutId(): Int
        = R.layout.act_common_fragment

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ChooseClassifyAct::class.java)
            )
        }
    }

    private val fragment by lazy {
        ClassifyFragment.createInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initTitleView(title_view, "选择分类")
        // replace swaps whatever frag_content currently holds for this activity's single fragment
        // instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_content, fragment)
            .commit()
    }

}

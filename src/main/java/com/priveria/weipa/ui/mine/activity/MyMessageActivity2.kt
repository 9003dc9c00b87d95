/*
 * Hosts MessageFragment in a layout that has a single container. initView puts a new fragment
 * instance into fl_container, tagged with the fragment's class simple name, and start opens the
 * screen with a plain intent that carries no extras.
 */
package com.priveria.weipa.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.message.MessageFragment

/**
 * 我的消息
 * 通过Fragment页面集成
 *
 */
class MyMessageActivity2 : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.framelayout_content
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val fragment = MessageFragment.newInstance()
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment, fragment.javaClass.simpleName)
                .commit()
    }


    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyMessageActivity2::class.java)
            context.startActivity(intent)
        }
    }

}

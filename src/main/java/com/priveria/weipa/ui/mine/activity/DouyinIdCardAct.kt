/*
 * Fills a read-only card from userInfo2 once, in initView: the avatar through
 * ImageLoader.loadAvatar and three text fields looked up by id, since this screen keeps no
 * binding. Nothing refreshes the card while it is open.
 */
package com.priveria.weipa.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.priveria.framework.widget.TitleView
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.image.ImageLoader

/**
 * 身份卡: 当前账号的头像, 昵称, ID 和账号名 (取自缓存的 user_info2).
 */
class DouyinIdCardAct : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.act_douyin_id_card

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(findViewById<TitleView>(R.id.titleView), "身份卡")
        ImageLoader.loadAvatar(activity, userInfo2.img, findViewById<ImageView>(R.id.iv_user_avatar))
        findViewById<TextView>(R.id.tv_nickname).text = userInfo2.nickname
        findViewById<TextView>(R.id.tv_user_id).text = userInfo2.user_id
        // The account row shows username, the same field that the password screen shows in
        // tvPhoneNum.
        findViewById<TextView>(R.id.tv_account).text = userInfo2.username
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DouyinIdCardAct::class.java))
        }
    }
}

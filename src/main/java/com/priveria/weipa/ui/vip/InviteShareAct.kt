/*
 * Invite screen. It requests user/shareInfo when opened, shows the share text and link, and keeps
 * the response in shareInfo so the copy button can put both on the clipboard. Until the response
 * arrives, or if it is null, copy does nothing and shows no toast.
 */
package com.priveria.weipa.ui.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.priveria.framework.widget.TitleView
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.Service
import com.priveria.weipa.newnet.bean.ShareInfoBean

/**
 * 邀请分享: 显示分享文案和链接 (user/shareInfo), 一键复制.
 */
class InviteShareAct : BaseActivity() {

    private var shareInfo: ShareInfoBean? = null

    override fun getLayoutId(): Int = R.layout.act_invite_share

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(findViewById<TitleView>(R.id.titleView), "邀请好友")
        findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            shareInfo?.let {
                // Nulls become empty strings and trim drops the joining space, so text alone
                // copies "text" and a link alone copies "url".
                ClipboardUtils.copyText("${it.share_text ?: ""} ${it.share_url ?: ""}".trim())
                ToastUtils.showShort("已复制")
            }
        }
        // The request has no parameters; the response both fills the two TextViews and arms the
        // copy button.
        Api.doPost(Service.userShare, ShareInfoBean::class.java, HashMap<String, String>(), {
            shareInfo = it
            findViewById<TextView>(R.id.tv_share_text).text = it?.share_text
            findViewById<TextView>(R.id.tv_share_url).text = it?.share_url
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteShareAct::class.java))
        }
    }
}

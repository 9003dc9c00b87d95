/*
 * Shows the message thread with one user and sends new messages to that user. The user id comes
 * from the intent extra that start sets. initView wires up the list and the send button, then
 * loads page 1 of chatMessages. A successful send clears the input and reloads the thread, which
 * replaces the whole list.
 */
package com.priveria.weipa.ui.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.widget.TitleView
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.Service

/**
 * 与一个用户的消息: 列表 (user/chatMessages), 输入发送 (user/sendMessage).
 */
class MsgDetailAct : BaseActivity() {

    /**
     * One message as Gson reads it; is_me "y" marks a message the user sent.
     */
    class ChatMessage {
        var content: String? = null
        var time_label: String? = null
        var is_me: String? = null
    }

    /**
     * Read once, on first use; a missing extra becomes an empty user id, which is sent as it is.
     */
    private val userId by lazy { intent.getStringExtra(EXTRA_USER_ID) ?: "" }

    /**
     * Layout 0 is unused; each row is a full-width TextView with its padding given in pixels.
     */
    private val messageAdapter = object : BaseQuickAdapter<ChatMessage, BaseViewHolder>(0) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(24, 16, 24, 16)
            })
        }

        override fun convert(holder: BaseViewHolder, item: ChatMessage) {
            val tv = holder.itemView as TextView
            tv.text = item.content
            // Own messages get Gravity.END, which is the right side in left-to-right layouts;
            // every other message, including one with a null is_me, gets START.
            tv.gravity = if (item.is_me == "y") Gravity.END else Gravity.START
        }
    }

    override fun getLayoutId(): Int = R.layout.act_msg_detail

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(findViewById<TitleView>(R.id.titleView), "消息")
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@MsgDetailAct)
            adapter = messageAdapter
        }
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            send(findViewById<EditText>(R.id.et_content).text.toString().trim())
        }
        loadMessages()
    }

    private fun loadMessages() {
        val params = HashMap<String, String>()
        params["user_id"] = userId
        params["page"] = "1"
        // Only page 1 is fetched, and setList replaces the list; with no failure callback, a
        // failed load leaves the list unchanged.
        Api.doPostToArray(Service.chatMessages, ChatMessage::class.java, params, {
            messageAdapter.setList(it)
        })
    }

    private fun send(content: String) {
        // The text was trimmed before this check, so input made only of spaces counts as empty and
        // is not sent.
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入内容")
            return
        }
        val params = HashMap<String, String>()
        params["user_id"] = userId
        params["content"] = content
        Api.doPost(Service.sendMsg, String::class.java, params, {
            // The input is cleared only after the server accepts the message, so a failed send
            // keeps the text.
            findViewById<EditText>(R.id.et_content).setText("")
            loadMessages()
        }, { e ->
            ToastUtils.showShort(e.message)
        })
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"

        @JvmStatic
        fun start(activity: Activity, userId: String) {
            val intent = Intent(activity, MsgDetailAct::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            activity.startActivity(intent)
        }
    }
}

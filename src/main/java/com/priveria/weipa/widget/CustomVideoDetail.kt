/*
 * Info row for a short video, showing heat, play count, duration, pay type and a line name.
 * bindDetail fills the texts from a VideoDetailBean and makes the line name open a dialog when
 * clicked. setLineName supplies the text that this click passes on to the share dialog.
 * applyTextColors turns the row's texts white and swaps in other icons. The user record that the
 * click checks is read from CacheStore.
 */
package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.priveria.framework.basedb.CacheStore
import com.priveria.weipa.R
import com.priveria.weipa.dialog.AlterDialogFragment
import com.priveria.weipa.newnet.bean.UserInfoBean
import com.priveria.weipa.newnet.bean.VideoDetailBean
import com.priveria.weipa.ui.hot_video.ShareVideoDialog
import com.priveria.weipa.utils.clickWithThrottle

/**
 * 短视频信息布局
 */
class CustomVideoDetail(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val heatView: TextView
    private val watchNumView: TextView
    private val durationView: TextView
    private val payTypeView: TextView
    private val lineNameView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_detail, this, true)
        heatView = findViewById(R.id.tvHeat)
        watchNumView = findViewById(R.id.tv_watch_num)
        durationView = findViewById(R.id.tv_video_duration)
        payTypeView = findViewById(R.id.tv_pay_type)
        lineNameView = findViewById(R.id.tv_line_name)
    }

    /**
     * Only "vip" gets its own label; "money" and every other pay_type produce the same text. The
     * click reads userInfo2 when it happens, not at bind time, so a change to the cached user
     * applies without rebinding. Depending on is_vip it shows either ShareVideoDialog with the
     * current line name or an AlterDialogFragment whose confirm goes through VipDialogListener.
     * The passed context must be an AppCompatActivity for the casts to work.
     */
    fun bindDetail(context: Context, item: VideoDetailBean) {
        heatView.text = item.hot
        watchNumView.text = item.click
        durationView.text = item.duration
        payTypeView.text = when (item.pay_type) {
            "money" -> {
                ""
            }
            "vip" -> {
                "VIP"
            }
            else -> {
                ""
            }
        }
        lineNameView.clickWithThrottle {
            val userInfo = userInfo2
            if (userInfo.is_vip == "") {
                val shareVideoDialog =
                    ShareVideoDialog.newInstance(item, lineNameView.text.toString())
                shareVideoDialog.show((context as AppCompatActivity).supportFragmentManager, "ShareVideoDialog")
            } else {
                AlterDialogFragment.newInstance(
                    "", "",
                    ""
                )
                    .withListener(VipDialogListener(context))
                    .show((context as FragmentActivity).supportFragmentManager, "AlterDialogFragment")
            }
        }
    }
    /**
     * Nothing in bindDetail resets these colours or icons, so the change lasts for the life of the
     * view.
     */
    fun applyTextColors() {
        heatView.setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
        findViewById<TextView>(R.id.slash1).setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
        findViewById<TextView>(R.id.slash2).setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
        findViewById<TextView>(R.id.slash3).setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
        findViewById<TextView>(R.id.slash4).setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
        heatView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_short_heat, 0, 0, 0)
        watchNumView.setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
        watchNumView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_short_play, 0, 0, 0)
        durationView.setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
    }

    fun setLineName(lineName: String) {
        lineNameView.text = lineName
    }

    /**
     * Reloaded from the "user_info2" cache entry on every read. A missing entry gives a default
     * UserInfoBean instead of null.
     */
    val userInfo2: UserInfoBean
        get() = CacheStore.getInstance()
            .getObject("user_info2", UserInfoBean::class.java) ?: UserInfoBean()

}

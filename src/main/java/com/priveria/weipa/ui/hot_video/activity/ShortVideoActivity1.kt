/*
 * Shows one video feed fragment built from a video id and a serialized VideoItemBean in the
 * intent, with search, back and a sort selector. Tapping tv_rank opens a drop-down of six orders.
 * Picking one updates the label, closes the popup and tells the same fragment to reload with that
 * order key.
 */
package com.priveria.weipa.ui.hot_video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.priveria.framework.base.DropDownPopupWindow
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.OrderItem
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.ui.hot_video.HotVideoFragment
import com.priveria.weipa.ui.search.SearchAct
import com.priveria.weipa.utils.clickWithTrigger
import kotlinx.android.synthetic.main.act_short_video.*

class ShortVideoActivity1 : BaseActivity() {

    companion object {
        const val KEY_VIDEO_ID = "videoId"

        @JvmStatic
        fun start(context: Context, videoId: String, bean: VideoItemBean) {
            context.startActivity(
                Intent(context, ShortVideoActivity1::class.java)
                    .putExtra(KEY_VIDEO_ID, videoId)
                    .putExtra("Key", bean)
            )
        }
    }
    // Lazy, so the instance added in initView is the same one reloadWithOrder later reaches.
    private val hotVideoFragment: HotVideoFragment by lazy {
        HotVideoFragment.newInstance(videoId,videoItem)
    }
    private val videoId by lazy { intent.getStringExtra(KEY_VIDEO_ID) ?: "" }
    private val videoItem : VideoItemBean by lazy { intent.getSerializableExtra("Key") as VideoItemBean }

    // Each item pairs a display label with the order key sent to reloadWithOrder.
    private val orderBeans = listOf(
        OrderItem("相似热播视频", "hot"),
        OrderItem("相似新上视频", "new_lately"),
        OrderItem("相似最近上架", "new"),
        OrderItem("相似观看最多", "click"),
        OrderItem("相似收藏最多", "ranking"),
        OrderItem("相似随机显示", "rand")
    )

    private val popupWindow by lazy {
        DropDownPopupWindow(activity)
    }

    override fun getLayoutId(): Int = R.layout.act_short_video

    private val orderAdapter by lazy {
        OrderAdapter().apply {
            // The clicked position indexes the adapter's current data, which showPopup refills
            // from orderBeans.
            setOnItemClickListener { adapter, view, position ->
                val orderBean = adapter.data[position] as OrderItem
                tv_rank.text = orderBean.name
                popupWindow.dismiss()

                hotVideoFragment.reloadWithOrder(orderBean.order)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)


        // replace swaps whatever is in frag_content for the feed. This first access also creates
        // the fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_content, hotVideoFragment)
            .commit()

        ivSearch.clickWithTrigger {
            SearchAct.start(activity)
        }
        iv_back.clickWithTrigger {
            activity.finish()
        }

        tv_rank.clickWithTrigger {
            showPopup()
        }
    }


    private fun showPopup() {
        // A fresh content view is inflated on every open, while the popup window and adapter are
        // reused.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_pop,null, false)
        val rvSpinner = view.findViewById<RecyclerView>(R.id.rv_spinner)
        // setNewInstance takes a mutable list, so each open gets a new copy of the fixed six
        // orders.
        orderAdapter.setNewInstance(orderBeans.toMutableList())
        rvSpinner.adapter = orderAdapter
        popupWindow.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_spinn_movie_detail))
        popupWindow.setContentView(view)

        // Anchors the list just below the sort label it updates.
        popupWindow.showAsDropDown(tv_rank)
    }
}

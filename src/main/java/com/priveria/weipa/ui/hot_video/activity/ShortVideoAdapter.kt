/*
 * Shows a list of VideoItemBean entries in a RecyclerView as either ad rows or video rows.
 * getItemViewType picks the row kind from getIsAd, onCreateViewHolder inflates the matching layout
 * into AdViewHolder or VideoViewHolder, and onBindViewHolder fills the holder by checking its
 * class. The context field is set during holder creation and read later when binding ads, so ad
 * binding relies on a holder having been created first.
 */
package com.priveria.weipa.ui.hot_video.activity

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.priveria.framework.image.ImageRequestBuilder
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.NewAdBean
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.player.LandLayoutVideo
import com.priveria.weipa.utils.handleAdClick
import com.priveria.weipa.utils.singleClick

class ShortVideoAdapter(var datas: List<VideoItemBean>) :
    RecyclerView.Adapter<ShortVideoAdapter.ViewHolder>() {

    /**
     * Taken from the parent of the latest created holder; ad binding casts it to Activity, so the
     * list must sit in an Activity-backed context.
     */
    lateinit var context: Context

    /**
     * Type codes returned by getItemViewType; any code other than AD_VIEW_TYPE falls through to
     * the video layout.
     */
    companion object {
        val AD_VIEW_TYPE = 0
        val VIDEO_VIEW_TYPE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val shortVideoItemView =
            LayoutInflater.from(context).inflate(R.layout.item_view_short_video, parent, false)
        val adItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_short_video_ad, parent, false)

        return when (viewType) {
            AD_VIEW_TYPE -> {
                AdViewHolder(adItemView)
            }
            else -> {
                VideoViewHolder(shortVideoItemView)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = datas[position]

        when (holder) {
            is VideoViewHolder -> {
                holder.videoPlayer.visibility = View.VISIBLE
                // Both branches set the icon's visibility because holders are recycled, so a row
                // reused from a "long" item would otherwise keep the icon shown.
                if (model.canvas == "long") {
                    holder.transformIcon.visibility = View.VISIBLE
                } else {
                    holder.transformIcon.visibility = View.GONE
                }
                holder.title.text = model.name
                // Only a pay_type of exactly "vip" gives the VIP tag; any other value gets the
                // other label.
                val tag = if (model.pay_type == "vip") "VIP" else "免费"
                // Example: click 120, duration 03:15, pay_type vip and time_label T give "120次观看 ｜
                // 时长03:15  |  VIP  |  T".
                val info =
                    "${model.click}次观看 ｜ 时长${model.duration}  |  $tag  |  ${model.time_label}"
                holder.videoInfo.text = info
                holder.videoPlayer.loadCover(model.img_x, R.drawable.icon_img_room2)
            }
            is AdViewHolder -> {
                ImageRequestBuilder.with(context).load(model.img_x).into(holder.adImage)
                holder.title.text = model.name
                // The click builds a NewAdBean from this row's id and link and passes it, with the
                // Activity and an empty source, to handleAdClick.
                holder.checkDetail.singleClick {
                    handleAdClick(context as Activity, NewAdBean(model.id, NewAdBean.ad, model.link), source = ""
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A true getIsAd maps to 0 (ad layout); anything else maps to 1 (video layout).
        return if (datas[position].getIsAd()) AD_VIEW_TYPE else VIDEO_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Shared base type, so one adapter can hold both row kinds and onBindViewHolder can branch
     * with is-checks.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    open inner class VideoViewHolder(itemView: View) : ViewHolder(itemView) {
        var videoPlayer = itemView.findViewById<LandLayoutVideo>(com.jinye.jy617.R.id.detailVideoPlayer)
        var timeDown = itemView.findViewById<TextView>(R.id.tvTimeDown)
        var promoteContainer = itemView.findViewById<ConstraintLayout>(R.id.con_promote)
        var videoInfo = itemView.findViewById<TextView>(R.id.tv_video_info)
        var title = itemView.findViewById<TextView>(com.jinye.jy617.R.id.tvTitle)
        var vipIcon = itemView.findViewById<ImageView>(R.id.tvNeedVip)
        var topic = itemView.findViewById<TextView>(com.jinye.jy617.R.id.tv_topic)
        var transformIcon = itemView.findViewById<ImageView>(R.id.iv_transform)
        var container = itemView.findViewById<ConstraintLayout>(R.id.con_container)
        var activityName = itemView.findViewById<TextView>(R.id.tv_activity_name)
    }

    inner class AdViewHolder(itemView: View) : ViewHolder(itemView) {
        var adImage = itemView.findViewById<ImageView>(R.id.ivAd)
        var checkDetail = itemView.findViewById<TextView>(R.id.tvCheckDetail)
        var title = itemView.findViewById<TextView>(com.jinye.jy617.R.id.tvTitle)
    }
}

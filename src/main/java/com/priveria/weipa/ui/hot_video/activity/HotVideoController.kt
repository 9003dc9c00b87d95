/*
 * Binds one video's details to a video view holder and wires up its player controls, all while the
 * object is being constructed. The init block sets up the countdown banner first, then binds the
 * video info, which finishes by attaching click handlers and a ControlListener to the player.
 * Like, dislike and favorite taps call VideoApi. Their callbacks write the reply back into the
 * shared videoDetails object and refresh the current player's checked states and counts. The
 * countdown runs on the supplied PlayerConfig, and a nested CountdownListener updates the
 * promotion views on each tick.
 */
package com.priveria.weipa.ui.hot_video.activity

import android.app.Activity
import android.view.View
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.R
import com.priveria.weipa.model.HomePageAttentionStatusBus
import com.priveria.weipa.newnet.StringUtils
import com.priveria.weipa.newnet.bean.VideoDetailBean
import com.priveria.weipa.player.ControlListener
import com.priveria.weipa.player.LandLayoutVideo
import com.priveria.weipa.ui.hot_video.activity.ShortVideoAdapter.VideoViewHolder
import com.priveria.weipa.ui.topic.TopicDetailAct
import com.priveria.weipa.ui.vip.InviteShareAct
import com.priveria.weipa.ui.vip.VipDetailActivity
import com.priveria.weipa.utils.TimeUtils
import com.priveria.weipa.utils.VideoApi
import com.priveria.weipa.utils.countdown.CountdownCallback
import com.priveria.weipa.utils.player.PlayerConfig
import com.priveria.weipa.utils.noDoubleClick
import com.priveria.weipa.utils.openLink
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 热门视频控制器：负责视频控制更新。
 */
class HotVideoController(
    var activity: Activity,
    var videoDetails: VideoDetailBean,
    var countDownTimer: PlayerConfig,
    var holder: VideoViewHolder,
    val orientationUtils: OrientationUtils
) {

    /**
     * Every binding happens here, so the holder is fully set up by the time the constructor
     * returns.
     */
    init {
        // 绑定倒计时信息
        bindCountdown(holder, videoDetails)
        // 绑定视频基础数据
        bindVideoInfo(holder, videoDetails)
    }

    /**
     * Sets the VIP icon and topic label from videoDetails, then hands off to bindControls for the
     * click handlers and player state.
     */
    private fun bindVideoInfo(
        holder: VideoViewHolder,
        videoDetails: VideoDetailBean
    ) {
        // Any value other than "none", including null, shows the VIP icon, but only "need_vip"
        // makes it open the VIP page.
        if (videoDetails.play_error_type != "none") {
            holder.vipIcon.visibility = View.VISIBLE
            if (videoDetails.play_error_type == "need_vip") {
                holder.vipIcon.noDoubleClick {
                    VipDetailActivity.start(activity)
                }
            } else {
                // Clears any listener left on this view by an earlier binding, so a non-VIP error
                // icon does nothing when tapped.
                holder.vipIcon.setOnClickListener(null)
            }
        } else {
            holder.vipIcon.visibility = View.GONE
        }

        if (videoDetails.movie_topics == null) {
            holder.topic.visibility = View.GONE
        } else {
            holder.topic.visibility = View.VISIBLE
            // For example, a topic named "cats" is shown as "#cats".
            holder.topic.text = "#" + videoDetails.movie_topics.name
        }
        bindControls()
    }

    /**
     * Copies the like, dislike and favorite counts and flags into the player, then routes player
     * events back into this controller.
     */
    private fun bindControls() {
        // 设置话题点击事件
        holder.topic.noDoubleClick {
            TopicDetailAct.start(activity, videoDetails.movie_topics._id)
        }
        // The counts are kept as strings, and the checked flags below are true only when the field
        // equals "y".
        holder.videoPlayer.setZanText(videoDetails.love)
        holder.videoPlayer.setCaiText(videoDetails.nolove)
        holder.videoPlayer.setCollectText(videoDetails.favorite)
        holder.videoPlayer.setZanChecked(videoDetails.has_love == "y")
        holder.videoPlayer.setCaiChecked(videoDetails.has_nolove == "y")
        holder.videoPlayer.setCollectChecked(videoDetails.has_favorite == "y")
        holder.transformIcon.noDoubleClick {
            // The orientation helper acts on the click before the player switches to full screen.
            orientationUtils.resolveByClick()
            holder.videoPlayer.startWindowFullscreen(activity, true, true)
        }
        holder.videoPlayer.setControlListener(object : ControlListener {
            override fun onLoveClick() {
                // Likes and dislikes share one endpoint, told apart by the type string "love" or
                // "nolove".
                updateLikeState(videoDetails.id, "love")
            }

            override fun onNoLoveClick() {
                updateLikeState(videoDetails.id, "nolove")
            }

            override fun onClearScreenClick() {
                // Clear-screen toggles the info container and swaps the player's icon to match the
                // new state.
                if (holder.container.visibility == View.VISIBLE) {
                    holder.videoPlayer.setClear(R.drawable.ic_hide_screen)
                    holder.container.visibility = View.GONE
                } else {
                    holder.videoPlayer.setClear(R.drawable.ic_clear_screen)
                    holder.container.visibility = View.VISIBLE
                }
            }

            override fun onCollectClick() {
                favoriteVideo(videoDetails.id)
            }

            override fun onShareClick() {
                InviteShareAct.start(activity)
            }

            // A touch on the seek bar hides the panel, and its end shows it again.
            override fun onSeekTouch(touching: Boolean) {
                setPanelVisible(!touching)
            }
        })
    }

    /**
     * 更新点赞/点踩状态
     */
    private fun updateLikeState(videoId: String, type: String) {
        VideoApi.toggleAttitude(videoId, type, {
            // The reply is read as a JSON map of its fields as text. Updates go to currentPlayer,
            // which must be a LandLayoutVideo or the cast fails.
            val reply = StringUtils.json2map(it.toString())
            videoDetails.has_nolove = reply.get("has_nolove")
            videoDetails.has_love = reply.get("has_love")
            (holder.videoPlayer.currentPlayer as LandLayoutVideo).setZanChecked(videoDetails.has_love == "y")
            (holder.videoPlayer.currentPlayer as LandLayoutVideo).setCaiChecked(videoDetails.has_nolove == "y")

            videoDetails.love = reply.get("love")
            videoDetails.nolove = reply.get("nolove")
            (holder.videoPlayer.currentPlayer as LandLayoutVideo).setZanText(videoDetails.love)
            (holder.videoPlayer.currentPlayer as LandLayoutVideo).setCaiText(videoDetails.nolove)
        })
    }

    /**
     * 点踩（已点赞时不处理）
     */
    private fun dislikeVideo(videoId: String) {
        if (videoDetails.has_love == "y") { // 已经点赞
            return
        }
        VideoApi.toggleNolove(videoId, {
            val hasNolove = StringUtils.json2map(it.toString()).get("status")
            videoDetails.has_nolove = hasNolove
            (holder.videoPlayer.currentPlayer as LandLayoutVideo).setCaiChecked(videoDetails.has_nolove == "y")
            val noloveCount = videoDetails.nolove.toIntOrNull()
            if (noloveCount != null) {
                if (hasNolove == "y") {
                    videoDetails.nolove = (noloveCount + 1).toString()
                } else {
                    videoDetails.nolove = (noloveCount - 1).toString()
                }
            }
            (holder.videoPlayer.currentPlayer as LandLayoutVideo).setCaiText(videoDetails.nolove)
        })
    }

    /**
     * 收藏视频
     */
    private fun favoriteVideo(videoId: String) {
        // The reply's "status" value becomes has_favorite, and the local count is adjusted to
        // match.
        VideoApi.toggleFavorite(videoId, {
            val hasFavorite = StringUtils.json2map(it.toString()).get("status")
            videoDetails.has_favorite = hasFavorite
            (holder.videoPlayer.currentPlayer as LandLayoutVideo).setCollectChecked(videoDetails.has_favorite == "y")
            // If the count is "12" and the status is "y", the count becomes "13"; any other status
            // gives "11". Text that isn't an integer is left unchanged and shown again as it is.
            val favoriteCount = videoDetails.favorite.toIntOrNull()
            if (favoriteCount != null) {
                if (hasFavorite == "y") {
                    videoDetails.favorite = (favoriteCount + 1).toString()
                } else {
                    videoDetails.favorite = (favoriteCount - 1).toString()
                }
            }
            (holder.videoPlayer.currentPlayer as LandLayoutVideo).setCollectText(videoDetails.favorite)
        })
    }

    /**
     * Called from onSeekTouch, so the info container hides while the seek bar is touched.
     */
    private fun setPanelVisible(show: Boolean) {
        if (show) {
            holder.container.visibility = View.VISIBLE
        } else {
            holder.container.visibility = View.GONE
        }
    }

    /**
     * 关注状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionStatusChanged(item: HomePageAttentionStatusBus) {
    }

    /**
     * 绑定倒计时逻辑
     */
    private fun bindCountdown(holder: VideoViewHolder, videoDetails: VideoDetailBean) {
        // The banner appears only when the countdown flag is "y" and the timestamp is positive;
        // otherwise only timeDown is hidden.
        if (videoDetails.is_show_movie_countdown == "y" && videoDetails.movie_countdown_timestamp > 0) {
            // With the countdown-time flag set, a live timer runs; otherwise the fixed countdown
            // text is shown instead.
            if (videoDetails.is_show_countdown_time == "y" && videoDetails.movie_countdown_timestamp > 0) {
                holder.promoteContainer.visibility = View.VISIBLE
                // The timestamp is treated as seconds: 90 becomes 90000 ms, ticking once every
                // 1000 ms.
                countDownTimer.setMillisInFuture(videoDetails.movie_countdown_timestamp * 1000L)
                countDownTimer.setCountDownInterval(1000)
                countDownTimer.setCallback(CountdownListener(holder, videoDetails))
                countDownTimer.start()
            } else {
                holder.promoteContainer.visibility = View.VISIBLE
                holder.timeDown.visibility = View.VISIBLE
                holder.timeDown.text = videoDetails.movie_countdown_text
            }
            // The tap is wired in both branches, but a link is opened only when
            // movie_countdown_link is not null.
            holder.timeDown.noDoubleClick {
                videoDetails.movie_countdown_link?.let { url ->
                    openLink(activity, url, title = "")
                }
            }
        } else {
            holder.timeDown.visibility = View.GONE
        }
    }

    /**
     * 倒计时监听器。
     */
    class CountdownListener(
        private val holder: VideoViewHolder,
        private val videoDetails: VideoDetailBean
    ) : CountdownCallback {

        override fun onStart() {
        }

        /**
         * When the timer ends, the whole promotion container is hidden.
         */
        override fun onFinish() {
            holder.promoteContainer.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left: 90000 ms formats from 90, and 1999 ms formats from 1, because
            // the division truncates.
            val timeText = TimeUtils.formatSeconds((millisUntilFinished / 1000))
            holder.activityName.text = videoDetails.movie_countdown_text
            holder.timeDown.text = timeText + "后结束"
            // In the live-timer branch, timeDown isn't made visible during setup, so the first
            // tick reveals it if it is gone.
            if (holder.timeDown.visibility == View.GONE) {
                holder.timeDown.visibility = View.VISIBLE
            }
        }
    }

}

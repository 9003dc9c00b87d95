/*
 * Shows a vertically paged feed of videos passed in as JSON, and plays whichever page the snap
 * helper settles on. start packs the list, start position, start time, request map and load-more
 * path into a nested bundle, and initView and setupRecyclerView unpack them, scroll to the start
 * page and play it after a short delay. Each play first requests movie/detail for the item, then
 * binds an orientation helper, a controller and a callback to that page's player and starts one of
 * its play links. Leaving a page saves its progress, and landing on the second-to-last item
 * requests more items.
 */
package com.priveria.weipa.ui.hot_video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.VideoDetailBean
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.ui.search.SearchAct
import com.priveria.weipa.utils.ApiHelper
import com.priveria.weipa.utils.ArrayUtils
import com.priveria.weipa.utils.PlayUtils
import com.priveria.weipa.utils.clickWithTrigger
import com.priveria.weipa.utils.player.PlayerConfig
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.android.synthetic.main.act_other_video.*
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Type

/**
 * 杂类play
 */
class OtherActivity : BaseActivity() {
    /**
     * Detail of the most recently fetched video: playInHolder reads its links and name, and
     * savePlaybackProgress uploads history under its id.
     */
    var videoDetail: VideoDetailBean? = null
    /**
     * Index into videoDetail.play_links, advanced on playback errors and overwritten by
     * line-change events.
     */
    private var playLinkIndex = 0
    var videoItems: MutableList<VideoItemBean> = mutableListOf()
    /**
     * The caller's request map, read once; loadMoreVideos writes page and id into this same map,
     * so those values stay in it between calls, and a null map is replaced by an empty one when
     * sending.
     */
    private val params by lazy {
        val bundle = intent.getBundleExtra(BUNDLE_KEY)
        bundle?.getSerializable("Key2") as? HashMap<String, String>
    }
    /**
     * Adapter position of the page being played, compared against each snap so that settling on
     * the same page again does nothing.
     */
    private var currentPosition = 0
    private var orientationUtils: OrientationUtils? = null
    private lateinit var recommendAdapter: ShortVideoAdapter
    private var playerManager = PlayerConfig()
    private var videoId:String = ""
    override fun getLayoutId(): Int = R.layout.act_other_video
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val bundle = intent.getBundleExtra(BUNDLE_KEY)
        videoId = bundle?.getString("Key").toString()
        val json = bundle?.getString(JSON_KEY)
        // A TypeToken keeps the element type of the list, which a plain List class would lose, so
        // Gson can build VideoItemBean objects.
        val type: Type = object : TypeToken<List<VideoItemBean>>() {}.type
        videoItems = Gson().fromJson(json, type)
        currentPosition = bundle?.getInt(POS_KEY) ?: 0
        LogUtils.d("dd==",videoItems.size,currentPosition)
        ivSearch.clickWithTrigger {
            SearchAct.start(activity)
        }
        iv_back.clickWithTrigger {
            activity.finish()
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rv_video.layoutManager = LinearLayoutManager(activity)
        recommendAdapter = ShortVideoAdapter(videoItems)
        rv_video.adapter = recommendAdapter
        val helper = GravitySnapHelper(Gravity.BOTTOM,true){
            onSnapPositionChanged(it)
        }
        helper.attachToRecyclerView(rv_video)
        rv_video.scrollToPosition(currentPosition)
        // findViewHolderForAdapterPosition gives null until the scroll has been laid out, so the
        // first play waits 50 ms; if there is still no holder, playVideoAt returns without
        // playing.
        rv_video?.postDelayed ({ playAtCurrentPositionLater() }, 50)
    }

    private fun onSnapPositionChanged(position: Int) {
        LogUtils.d("===当前 页停止后" + position)
        // Position is checked against the list size because the adapter can report a position the
        // list does not hold.
        if (currentPosition == position || position >= videoItems.size) return
        // Progress is saved before currentPosition moves, while it and videoDetail still describe
        // the page being left.
        savePlaybackProgress(currentPosition)
        currentPosition = position
        playVideoAt(position)
        LogUtils.d("===当前 datas.size  = " + videoItems.size)
        // With 10 items, settling on index 8 bumps the page and requests the next batch before the
        // user reaches the end.
        if (position == videoItems.size - 2) {
            page++
            loadMoreVideos()
        }
    }

    /**
     * 视频播放
     */
    private fun playAtCurrentPositionLater() {
        playVideoAt(currentPosition)
    }

    /**
     * 保存播放记录
     */
    private fun savePlaybackProgress(position: Int) {
        if (videoItems.isEmpty()) return
        val data = videoItems[position]
        if(data.isAd) return
        val holder = rv_video.findViewHolderForAdapterPosition(position) ?: return
        val viewHolder = holder as ShortVideoAdapter.VideoViewHolder
        // The player reports milliseconds, so 12345 becomes 12 seconds, with the remainder
        // dropped.
        val duration = viewHolder.videoPlayer.currentPositionWhenPlaying / 1000
        LogUtils.d("duration=",position,duration)
        // History is uploaded only after more than 10 seconds of watching, and only when the
        // stored user has is_vip equal to "y".
        if (duration > 10 && ArrayUtils.getUserInfo().is_vip == "y") {
            ApiHelper.uploadWatchHistory(videoDetail?.id ?: "", duration)
        }
    }

    // ===== 加载更多 =====
    private fun loadMoreVideos() {
        val bundle = intent.getBundleExtra(BUNDLE_KEY)
        // Falls back to movie/search when the bundle has no load-more path.
        val urlPath = bundle?.getString(LOAD_MORE_URL_KEY, "movie/search") ?: "movie/search"
        params?.apply {
            put("page", page.toString())
            put("id", videoId)
        }
        Api.doPostToArray(urlPath, VideoItemBean::class.java, params ?: HashMap(), { list ->
            if (list != null) {
                // For page 1 the results are appended and the whole list is redrawn; later pages
                // either end loading with no more data or append and notify only the new range,
                // for example 20 items plus 10 gives notifyItemRangeInserted(20, 10).
                if (page == 1) {
                    if (list.isNotEmpty()) videoItems.addAll(list)
                    recommendAdapter.notifyDataSetChanged()
                } else {
                    if (list.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData()
                    else {
                        refreshLayout.finishLoadMore()
                        val start = videoItems.size
                        videoItems.addAll(list)
                        recommendAdapter.notifyItemRangeInserted(start, list.size)
                    }
                }
            }
        }, { })
    }

    private fun playVideoAt(position: Int) {
        if (videoItems.isEmpty()) return
        val data = videoItems[position]
        // Ad items are skipped, and so is a position whose holder is not on screen.
        if (data.isAd) return
        val holder =
            rv_video.findViewHolderForAdapterPosition(position) ?: return
        val viewHolder = holder as ShortVideoAdapter.VideoViewHolder
        requestVideoDetail(data.id, position, viewHolder)
    }
    private var requestJob: Job? = null
    private fun requestVideoDetail(
        video_id: String,
        position: Int,
        holder: ShortVideoAdapter.VideoViewHolder
    ) {
        // Cancelling the previous request keeps a slow earlier response from binding a player
        // after the user has moved to another page.
        requestJob?.cancel()
        val params = hashMapOf(Pair("id", video_id))
        requestJob = Api.doPost("movie/detail", VideoDetailBean::class.java, params, {
            if (it != null) {
                showContent()
                videoDetail = it
                // The old orientation listener is released before a new helper is made for this
                // page's player.
                orientationUtils?.releaseListener()
                orientationUtils = OrientationUtils(activity, holder.videoPlayer)
                orientationUtils?.let { utils ->
                    bindController(holder, it, utils)
                }
                holder.videoPlayer.setShowDragProgressTextOnSeekBar(true)
                holder.videoPlayer.setLooping(true)
                holder.videoPlayer.setIsTouchWiget(false)
                holder.videoPlayer.setVideoAllCallBack(VideoPlayCallback(it))
                holder.videoPlayer.setPlayPosition(position)
                playInHolder(holder)
            }
        }, {
            ToastUtils.showShort(it.message)
            this.showError()
        })
    }

    private fun bindController(
        holder: ShortVideoAdapter.VideoViewHolder,
        videoDetails: VideoDetailBean,
        orientationUtils: OrientationUtils
    ) {
        // The controller is built only for what its constructor does, and the instance is not
        // kept.
        HotVideoController(activity, videoDetails, playerManager, holder, orientationUtils)
    }

    inner class VideoPlayCallback(private val detail: VideoDetailBean) : GSYSampleCallBack() {
        override fun onPlayError(url: String?, vararg objects: Any) {
            super.onPlayError(url, *objects)
            // With 3 links, an error on index 2 moves to 3, which wraps to 0; the event then
            // carries the new index to onRefreshEvent.
            playLinkIndex++
            if (playLinkIndex >= detail.play_links.size) playLinkIndex = 0
            EventBusHelper.post(RefreshEvent(RefreshEvent.REFRESH_LINE_NAME, playLinkIndex))
        }

        override fun onPrepared(url: String?, vararg objects: Any) {
            super.onPrepared(url, *objects)
        }

        override fun onQuitFullscreen(url: String?, vararg objects: Any) {
            super.onQuitFullscreen(url, *objects)
            // Leaving fullscreen hands orientation back to the helper so the screen returns to
            // portrait.
            orientationUtils?.backToProtVideo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(e: RefreshEvent) {
        if (e.isCode(RefreshEvent.REFRESH_LINE_NAME)) {
            // A line change carries a play link index; a video-info refresh replays the current page.
            val pos: Int = e.getData() as Int
            LogUtils.d("pos=$pos")
            // Only the index is stored here; it takes effect the next time playInHolder picks a
            // link.
            playLinkIndex = pos
        } else if (e.isCode(RefreshEvent.page_Refresh_video_info)) {
            LogUtils.d("pos=")
            // Replays the current page, which fetches its detail again.
            playVideoAt(currentPosition)
        }
    }

    private fun playInHolder(holder: ShortVideoAdapter.VideoViewHolder) {
        var url = ""
        if(videoDetail == null) return
        videoDetail?.play_links?.let {
            // An index past the list falls back to the first link, and an empty list leaves the
            // url empty.
            if (it.isNotEmpty()) url = it[if (playLinkIndex < it.size) playLinkIndex else 0].m3u8_url
        }
        LogUtils.d("url=",url)
        holder.videoPlayer.setUp(
            url,
            true,
            null,
            PlayUtils.HttpHeaderProvider.getHeaders(),
            videoDetail?.name
        )
        val bundle = intent.getBundleExtra(BUNDLE_KEY)
        // The start time in the launch bundle belongs to the video at its position; every other
        // video starts from the beginning.
        val seekTime = if (holder.adapterPosition == bundle?.getInt(POS_KEY)) bundle.getInt(START_TIME_KEY, 0) else 0
        if (seekTime > 0) {
            // The bundle holds seconds, and the player takes milliseconds, so 30 becomes 30000.
            holder.videoPlayer.setSeekOnStart(seekTime * 1000L)
        }
        holder.videoPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Progress is saved before the players are released, because it reads the position from
        // the live player.
        savePlaybackProgress(currentPosition)
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        // Clears the keep-screen-on flag so the screen can turn off again after this screen is
        // gone.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerManager.release()
    }

    companion object {
        const val BUNDLE_KEY = "bundle"
        const val JSON_KEY = "json"
        const val POS_KEY = "pos"
        const val START_TIME_KEY = "startTimeKey"
        const val LOAD_MORE_URL_KEY = "loadMoreUrl"

        @JvmStatic
        fun start(
            context: Context,
            videoId: String,
            map: HashMap<String, *>,
            data: List<VideoItemBean>,
            position: Int,
            startTime: Int = 0,
            loadMoreUrl: String = "movie/search"
        ) {
            val i = Intent(context, OtherActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Key", videoId)
            bundle.putSerializable("Key2", map)
            bundle.putInt(POS_KEY, position)
            bundle.putInt(START_TIME_KEY, startTime)
            bundle.putString(LOAD_MORE_URL_KEY, loadMoreUrl)
            // 将视频列表转为 JSON 字符串
            val json = GsonUtils.toJson(data)
            bundle.putString(JSON_KEY, json)
            i.putExtra(BUNDLE_KEY, bundle)
            context.startActivity(i)
        }
    }
}

/*
 * Shows a vertical, snapping feed of short videos: the item passed in the arguments first, then
 * pages of similar videos fetched by video id and sort order. When the list settles on a new item,
 * the previous item's watch time is uploaded, the new item's detail is requested, and on arrival a
 * controller and orientation helper are bound to that row's player before playback starts from the
 * chosen play line. datas, currentPosition, page, playLinkIndex and videoDetail are shared across
 * these steps. A playback error moves playLinkIndex to the next line and posts a RefreshEvent,
 * which onRefreshEvent also applies to playLinkIndex.
 */
package com.priveria.weipa.ui.hot_video

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.framework.widget.XRefreshLayout
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.VideoDetailBean
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.ui.hot_video.activity.HotVideoController
import com.priveria.weipa.ui.hot_video.activity.ShortVideoAdapter
import com.priveria.weipa.utils.ApiHelper
import com.priveria.weipa.utils.ArrayUtils
import com.priveria.weipa.utils.PlayUtils
import com.priveria.weipa.utils.player.PlayerConfig
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 视频播放Fragment */
class HotVideoFragment : BaseFragment2() {

    companion object {
        const val VIDEO_ID_KEY = "videoId"

        @JvmStatic
        fun newInstance(videoId: String, videoItem: VideoItemBean? = null): HotVideoFragment {
            val args = Bundle()
            args.putString(VIDEO_ID_KEY, videoId)
            // This key must match the one read in initView.
            args.putSerializable("Key",videoItem)
            val fragment = HotVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in initRecyclerView. loadMovieList's callback uses it, so the list must be set up
     * before any load.
     */
    private lateinit var recommendAdapter: ShortVideoAdapter
    /**
     * Index of the item treated as playing. It starts at 0 to match the automatic play of index 0
     * in initView.
     */
    private var currentPosition = 0
    /**
     * Set by reloadWithOrder so that the next page-1 response replaces the list instead of
     * appending. It is cleared only when a page-1 response arrives with non-null data.
     */
    private var isReloading = false

    /**
     * Detail of the most recently loaded item. savePlaybackProgress uploads under this id, and it
     * runs before the next detail load replaces it.
     */
    var videoDetail: VideoDetailBean? = null

    private var gettingMoviesJob: Job? = null

    /**
     * Cancelled before each new detail request, so only the latest request is kept.
     */
    private var gettingMoviesDetailJob: Job? = null

    private  var orientationUtils: OrientationUtils? = null

    /**
     * Index into the current detail's play_links. Switching videos does not reset it; setupPlayer
     * falls back to 0 when it is out of range.
     */
    private var playLinkIndex = 0

    /**
     * One instance is handed to every controller and released in onDestroy.
     */
    private val playerConfig = PlayerConfig()

    /**
     * Sent as the "id" parameter of the similar-video request.
     */
    private var videoId: String = ""
    private var order = "hot" // 默认按热度排序

    override fun getLayoutId() = R.layout.frg_short_video

    override fun onClick(v: View) {}

    /**
     * 供外部调用以切换排序并刷新列表
     */
    fun reloadWithOrder(newOrder: String) {
        // The list stays invisible until a successful response sets alpha back to 1.
        requireView().findViewById<RecyclerView>(R.id.rv_video).alpha = 0f
        isReloading = true
        order = newOrder
        // Resetting to page 1 routes the response into the replace branch of loadMovieList.
        page = 1
        loadMovieList()
    }

    /** 视频数据列表 */
   var datas: ArrayList<VideoItemBean> = ArrayUtils.newArrayList()

    override fun initView(view: View) {
        videoId = requireArguments().getString(VIDEO_ID_KEY).toString()
        // The item from the arguments, when given, becomes index 0. Similar videos are appended
        // after it.
        var videoItem = requireArguments().getSerializable("Key") as VideoItemBean?
        videoItem?.let { datas.add(it) }

        // 防止锁屏
        hostActivity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initRecyclerView()
        initRefreshLayout()
        setupEmpty()
        // Runs after initRecyclerView because the success callback uses recommendAdapter.
        loadMovieList()

        // 首次进入自动播放第一条，延迟确保 adapter 数据与布局就绪
        view.findViewById<RecyclerView>(R.id.rv_video)?.postDelayed({
            // Does nothing if the list is still empty or row 0 has no view holder yet.
            playItemAt(0)
        }, 50)
    }

    override fun onDetach() {
        super.onDetach()
        cancelJob(gettingMoviesJob, gettingMoviesDetailJob)
    }

    private fun setupEmpty() {
    }

    private fun initRefreshLayout() {
        requireView().findViewById<XRefreshLayout>(R.id.refreshLayout).apply {
            // Paging is driven by onSnapPositionChanged. Responses only close the footer's
            // load-more state.
            setEnableRefresh(false)
            setEnableLoadMore(true)
        }
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_video).apply {
            layoutManager = LinearLayoutManager(activity)
            recommendAdapter = ShortVideoAdapter(datas)
            adapter = recommendAdapter
        }

        // 按方向吸附 item，吸附完成后回调当前位置
        val snapHelper = GravitySnapHelper(Gravity.BOTTOM, true) {
            // Receives the adapter position the list settled on.
            onSnapPositionChanged(it)
        }
        snapHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_video))
    }

    /** 拖拽结束, 当前页停止*/
    private fun onSnapPositionChanged(position: Int) {
        LogUtils.d("===当前 页停止后$position")

        // 确保索引有效
        if (currentPosition == position) return
        if (position >= datas.size) return

        // 记录之前视频的观看时长
        savePlaybackProgress(currentPosition)

        currentPosition = position

        // 播放当前视频
        playItemAt(position)

        LogUtils.d("===当前 datas.size  = ${datas.size}")

        // 预加载下一页数据
        // Preloading fires only when the snapped index equals datas.size - 2. With 20 items,
        // landing on index 18 requests the next page. A fling that skips past 18 does not trigger
        // it.
        if (position == datas.size - 2) {
            page += 1
            loadMovieList()
        }
    }

    /**播放指定条目（仅非广告）*/
    private fun playItemAt(index: Int) {
        // Only emptiness is checked. Ad rows, and rows whose holder is not laid out, load nothing.
        if (datas.isEmpty()) return
        val video = datas[index]
        if (!video.isAd) {
            val vh = requireView().findViewById<RecyclerView>(R.id.rv_video)
                .findViewHolderForAdapterPosition(index) as ShortVideoAdapter.VideoViewHolder?
            vh?.let {
                loadVideoDetail(
                    video.id,
                    index,
                    it
                )
            }
        }
    }

    /**记录指定条目的观看时长（仅非广告）*/
    private fun savePlaybackProgress(index: Int) {
        if (datas.isEmpty()) return
        val video = datas[index]
        if (!video.isAd) {
            val vh = requireView().findViewById<RecyclerView>(R.id.rv_video)
                .findViewHolderForAdapterPosition(index) as ShortVideoAdapter.VideoViewHolder?
            vh?.let { it ->
                val positionMs = it.videoPlayer.getCurrentPositionWhenPlaying()
                LogUtils.d("duration=", index, positionMs)
                val seconds = positionMs / 1000
                if (seconds > 10 && ArrayUtils.getUserInfo().is_vip == "y") {
                    // Sends an empty id when no detail has loaded.
                    ApiHelper.uploadWatchHistory(videoDetail?.id ?: "", seconds)
                }
            }
        }
    }

    /** 当前位置的视频条目 */
    fun getCurrentVideo(): VideoItemBean {
        // Callers need a non-empty list, otherwise indexing throws.
        return datas[currentPosition]
    }

    /** 加载视频详情数据*/
    private fun loadVideoDetail(id: String, position: Int, holder: ShortVideoAdapter.VideoViewHolder) {

        // 取消之前的请求
        gettingMoviesDetailJob?.cancel()

        // 创建视频详情数据的请求参数
        val requestMap = hashMapOf<String, String>()
        requestMap["id"] = id

        // 发起请求获取视频详情
        gettingMoviesDetailJob = Api.doPost("movie/detail",
            VideoDetailBean::class.java,
            requestMap, {
                data ->

                data?.let {
                    setStatusContent()
                    videoDetail = it
                    // A new orientation helper is created for each loaded detail. It is bound to
                    // this holder's player; the previous one lets its listener go.
                    orientationUtils?.releaseListener()
                    orientationUtils =  OrientationUtils(activity, holder.videoPlayer)

                    // The controller is only constructed here; no reference to it is kept.
                    orientationUtils?.let { it1 -> bindController(holder,it, it1) }

                    holder.videoPlayer.isShowDragProgressTextOnSeekBar = true
                    holder.videoPlayer.isLooping = true
                    holder.videoPlayer.setIsTouchWiget(false)

                    // These callbacks capture this detail (it), so line rotation counts this
                    // video's play_links.
                    holder.videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack(){
                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            super.onPrepared(url, *objects)
                        }

                        override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                            super.onQuitFullscreen(url, *objects)
                            orientationUtils?.backToProtVideo()

                        }

                        override fun onPlayError(url: String?, vararg objects: Any?) {
                            super.onPlayError(url, *objects)
                            // 切换到下一条播放线路，超出后回到第一条
                            playLinkIndex++

                            if (playLinkIndex >= it.play_links.size) {
                                playLinkIndex = 0
                            }

                            EventBusHelper.post(RefreshEvent(RefreshEvent.REFRESH_LINE_NAME, playLinkIndex))
                        }

                    })
                    // 先设置位置，然后设置播放器
                    holder.videoPlayer.setPlayPosition(position)
                    setupPlayer(holder)
                }
            }, {
               // A failed detail load shows the server message and the error state.
               ToastUtils.showShort(it.message)
                showError()
            })
    }

    /** 设置播放器*/
    private fun setupPlayer(holder: ShortVideoAdapter.VideoViewHolder) {
        videoDetail?.let { detail ->
            var videoUrl = ""
            val lines = detail.play_links
            // With no play lines the URL stays empty, and it is still passed to setUp.
            if (!lines.isNullOrEmpty()) {
                var index = 0
                if (playLinkIndex < lines.size){
                    index = playLinkIndex
                }
                videoUrl = lines[index].m3u8_url
            }

            LogUtils.d("url=", videoUrl)
            // 设置播放地址、请求头和标题
            holder.videoPlayer.setUp(
                videoUrl,
                true,
                null,
                PlayUtils.HttpHeaderProvider.getHeaders(),
                videoDetail?.name
            )

            holder.videoPlayer.startPlayLogic()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        when {

            event.isCode(RefreshEvent.REFRESH_LINE_NAME) -> {
                // A line change carries the play-line index as an Int.
                val pos = event.data as Int
                LogUtils.d("pos=$pos")
                playLinkIndex = pos
            }
        }
    }

    private fun bindController(holder: ShortVideoAdapter.VideoViewHolder, videoDetails: VideoDetailBean, orientationUtils: OrientationUtils) {

        // Nothing is bound when the fragment has no activity.
        activity?.let { context ->
            HotVideoController(context,videoDetails,playerConfig,holder,orientationUtils)

        }
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding only pauses and resumes playback; watch time is saved in onVisibilityChanged.
        if (!hidden) {
            // Fragment显示
            GSYVideoManager.onResume()
        } else {
            // Fragment隐藏
            GSYVideoManager.onPause()
        }
    }

    override fun onVisibilityChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibilityChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            GSYVideoManager.onResume()
        } else {
            // The pause happens before progress is read.
            GSYVideoManager.onPause()
            // 保存视频观看历史
             savePlaybackProgress(currentPosition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player and removes the keep-screen-on flag added in initView.
        GSYVideoManager.releaseAllVideos()
        hostActivity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        playerConfig.release()
    }

    //加载电影数据
    private fun loadMovieList() {
        showLoading()

        val param = HashMap<String, String>()
        param["page"] = page.toString()
        param["id"] = videoId
        // The current sort order goes with every page, so later pages follow the order of the last
        // reload.
        param["order"] = order

        gettingMoviesJob = Api.doPostToArray("movie/gitVideoSimilarData",
            VideoDetailBean::class.java,
            param,
            onSuccess = { data ->
                data?.let {
                    hideLoading()

                    when {
                        // Page 1 is checked first, so an empty first page never marks the footer
                        // as having no more data.
                        page == 1 -> {

                            if (it.isNotEmpty()) {
                                if (isReloading) {
                                    // 切换排序：清空并用新数据重建列表
                                    GSYVideoManager.releaseAllVideos()
                                    datas.clear()
                                    datas.addAll(it)
                                    recommendAdapter.notifyDataSetChanged()
                                    // The reload restarts at the top. The 100 ms delay lets the
                                    // rebuilt rows lay out before playItemAt looks up the holder.
                                    currentPosition = 0
                                    view?.findViewById<RecyclerView>(R.id.rv_video)?.postDelayed({
                                        playItemAt(currentPosition)
                                    }, 100)
                                } else {
                                    // 首页加载，追加到已有数据之后
                                    datas.addAll(it)
                                    recommendAdapter.notifyDataSetChanged()
                                }
                            } else {
                                if (isReloading) {
                                    ToastUtils.showShort("没有相关数据")
                                }
                            }
                            isReloading = false
                        }

                        // An empty later page ends paging. page keeps its incremented value.
                        it.isEmpty() -> {
                            requireView().findViewById<XRefreshLayout>(R.id.refreshLayout)
                                .finishLoadMoreWithNoMoreData()
                        }

                        else -> {
                            requireView().findViewById<XRefreshLayout>(R.id.refreshLayout)
                                .finishLoadMore()

                            // Example: with 20 items and 10 new ones, rows 20 to 29 are inserted.
                            val positionStart = datas.size

                            datas.addAll(it)

                            recommendAdapter.notifyItemRangeInserted(positionStart, it.size)
                        }
                    }

                    // 显示RecyclerView
                    requireView().findViewById<RecyclerView>(R.id.rv_video).alpha = 1f
                }
            }, onFailed = {
                hideLoading()
            })
    }

    }

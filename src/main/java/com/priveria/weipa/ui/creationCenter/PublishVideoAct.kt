/*
 * Collects a video, a cover image, a description, a classification, attribute tags and an optional
 * topic, then hands them to an upload task and closes the screen. The video and cover come back
 * through onActivityResult from picker requests. The classification, tags and topic arrive as
 * EventBus RefreshEvents posted by the chooser screens. Each change redraws its own views and then
 * calls updateSubmitState, which enables the post button only when every required value is set;
 * submitPost relies on that when it unwraps them. Picking a video also grabs a frame near one
 * second as the player cover and starts a preview.
 */
package com.priveria.weipa.ui.creationCenter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.blankj.utilcode.util.ConvertUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.framework.eventbus.SafeClickHelper
import com.priveria.framework.image.ImageRequestBuilder
import com.priveria.weipa.App
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.ClassifyBean
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.model.TopicItem
import com.priveria.weipa.newnet.bean.HotTagAndCategor
import com.priveria.weipa.upload.createUploadTask
import com.priveria.weipa.utils.PictureHelper
import com.priveria.weipa.utils.singleClick
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.android.synthetic.main.activity_post_video.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublishVideoAct : BaseActivity() {
    private var videoPath: String? = null// 视频路径
    private var coverPath: String? = null// 视频封面图
    private var topic: TopicItem? = null// 选中的话题
    private var classify: ClassifyBean? = null// 选中的分类
    /**
     * Replaced as a whole by each choose_attr event; while it is empty the post button stays
     * disabled.
     */
    private var tags: List<HotTagAndCategor> = emptyList()// 选中的属性
    /**
     * Passed to PictureHelper for both cover and video picks; this class itself never adds to it.
     */
    private val mediaList = ArrayList<LocalMedia>()

    override fun getLayoutId(): Int {
        return R.layout.activity_post_video
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(titleView, "发布视频")

        initPlayer()
        initRecyclerView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        tv_change_cover.singleClick { PictureHelper.selectImage(activity, mediaList) }
        iv_add_cover.singleClick { PictureHelper.selectImage(activity, mediaList) }//添加封面
        btn_post_video.singleClick { submitPost() }//提交
        tv_classify_empty.singleClick { ChooseClassifyAct.start(activity) } //选择分类
        tvLabel.singleClick { ChooseClassifyAct.start(activity) } //选择分类
        tv_classify.singleClick { ChooseClassifyAct.start(activity) } //选择分类
        tv_choose_attribute.singleClick { ChooseAttrActivity.start(activity) }
        tv_video_attribute.singleClick { ChooseAttrActivity.start(activity) }
        tv_choose_issue_empty.singleClick { ChooseTopicAct.start(activity) }
        con_choose_issue.singleClick { ChooseTopicAct.start(activity) }
        tv_issue.singleClick { ChooseTopicAct.start(activity) }
        ll_pick_video_empty.singleClick { PictureHelper.selectVideo(activity, mediaList) }
        tv_change_video.singleClick { PictureHelper.selectVideo(activity, mediaList) }
        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The counter shows the raw length, but the submit check trims, so "  " shows 2/100
            // and still leaves the button disabled.
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
                val wordsCount = s.toString().length
                words_description.text = "${wordsCount}/100"
            }
        })
        // The topic is dropped with its views, so a removed topic is not sent.
        iv_delete_issue.singleClick {
            tv_choose_issue_empty.visibility = View.VISIBLE
            con_choose_issue.visibility = View.GONE
            topic = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A photo pick sets the cover and a video pick the video. Other request codes are ignored.
        when (requestCode) {
            // 选择封面
            PictureHelper.REQUEST_CODE_PHOTO -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                // If nothing is returned, the earlier cover stays and the views below are redrawn
                // for it.
                if (selectList.isNotEmpty()) {
                    val item = selectList[0]
                    // On Android 10 and above the picker's androidQToPath is used instead of path.
                    coverPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        item.androidQToPath
                    } else {
                        item.path
                    }
                }
                refreshCoverViews()
                if (coverPath != null) {
                    ImageRequestBuilder.with(activity).load(coverPath)
                        .placeholder(R.drawable.icon_img_placeholder)
                        .override(Int.MIN_VALUE, Int.MIN_VALUE).into(iv_cover)
                }
                updateSubmitState()
            }
            // 选择视频回调
            PictureHelper.REQUEST_CODE_VIDEO -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                // As with the cover, an empty result keeps the previous videoPath.
                if (selectList.isNotEmpty()) {
                    val item = selectList[0]
                    videoPath = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> item.androidQToPath
                        else -> item.path
                    }
                }
                // 重置封面后刷新视频view，同时自动播放视频
                gsyVideoPlayer.loadBitmapCover(null)
                // This starts frame extraction and schedules playback, so the cover cleared above
                // is replaced once the frame is ready.
                refreshVideoViews()
                updateSubmitState()
            }
        }
    }

    /**
     * 截取视频封面
     */
    private suspend fun extractVideoFrame(videoPath: String): Bitmap? {
        // There are no suspension points and no dispatcher switch, so retrieval runs on the
        // caller's thread; here that is Main, from refreshVideoViews.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // 获取第1秒附近的关键帧
            val bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            retriever.release()
            return bitmap
        } catch (e: Exception) {
            // Any failure to open or read the file gives null, and the player is left without a
            // cover.
            e.printStackTrace()
            return null
        } finally {
            retriever.release()
        }
    }

    /**
     * Built on first use in initPlayer; the referer value is read from App.getConfig() at that
     * moment and is sent with the player's requests.
     */
    private val headers: ArrayMap<String, String> by lazy {
        ArrayMap<String, String>().apply {
            put("referer", App.getConfig().cdn_header)
            put("allowCrossProtocolRedirects", "true")
        }
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        // Applies the options to gsyVideoPlayer before any video is set: touch gestures are off,
        // playback caches as it plays, and VideoPlayCallback receives player events.
        GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setVideoTitle("")
            .setCacheWithPlay(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setMapHeadData(headers)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setShowDragProgressTextOnSeekBar(true)
            .setVideoAllCallBack(VideoPlayCallback())
            .build(gsyVideoPlayer)
    }

    /**
     * 刷新封面view
     */
    private fun refreshCoverViews() {
        // Null shows the add-cover button; otherwise the cover preview and its change button are
        // shown.
        if (coverPath == null) {
            ll_cover.setVisibility(View.GONE)
            iv_add_cover.setVisibility(View.VISIBLE)
            tv_change_cover.setVisibility(View.GONE)
        } else {
            ll_cover.setVisibility(View.VISIBLE)
            iv_add_cover.setVisibility(View.GONE)
            tv_change_cover.setVisibility(View.VISIBLE)
        }
    }

    private val attrAdapter: SelectedAttrAdapter by lazy {
        SelectedAttrAdapter().apply {
            setOnItemClickListener { _, _, _ ->
                if (SafeClickHelper.getInstance().isFastClick()) {
                    return@setOnItemClickListener
                }
                ChooseAttrActivity.start(activity)
            }
        }
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        val recyclerView = rv_choose_attribute
        recyclerView.layoutManager = ChipsLayoutManager.newBuilder(activity).build()
        // The check keeps decorations from stacking if this runs again; chips get 10dp spacing in
        // both directions.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    ConvertUtils.dp2px(10F),
                    ConvertUtils.dp2px(10F)
                )
            )
        }
        recyclerView.adapter = attrAdapter
    }

    /**
     * 刷新属性view
     */
    private fun refreshAttrViews() {
        // An empty list only hides the chips; the adapter keeps its old items until a non-empty
        // list arrives.
        if (tags.isEmpty()) {
            rv_choose_attribute.setVisibility(View.GONE)
            tv_choose_attribute.setVisibility(View.VISIBLE)
        } else {
            rv_choose_attribute.setVisibility(View.VISIBLE)
            tv_choose_attribute.setVisibility(View.GONE)
            // A mutable copy is passed, so the adapter does not hold the event's list.
            attrAdapter.setNewInstance(tags.toMutableList())
        }
    }

    /**
     * 提交视频
     */
    private fun submitPost() {
        val description = etTitle.text.toString().trim()//获取输入的描述
        // A missing topic is sent as an empty string, since the topic is optional.
        val topic_id = if (topic == null) "" else topic!!._id//选中的话题id
        // Ids are joined with commas, e.g. tags with ids "3" and "7" give "3,7".
        val category_ids = tags.joinToString(",") { it.id }//选中的标签id
        // These unwraps rely on the button being enabled only when classify, coverPath and
        // videoPath are all set.
        val category_id = classify!!.id
        // GlobalScope lets the upload keep running after finish() closes this screen.
        val uploadTask = createUploadTask(
            GlobalScope,
            description,
            topic_id,
            category_id,
            category_ids,
            coverPath!!,
            videoPath!!
        )
        uploadTask.start()
        finish()
    }

    /**
     * 刷新视频相关view
     */
    private fun refreshVideoViews() {
        if (videoPath == null) {
            ll_pick_video_empty.visibility = View.VISIBLE
            tv_change_video.visibility = View.GONE
            ratioLayout.visibility = View.GONE
        } else {
            ll_pick_video_empty.visibility = View.GONE
            tv_change_video.visibility = View.VISIBLE
            ratioLayout.visibility = View.VISIBLE
            // 截取视频第1秒附近的画面作为视频封面
            GlobalScope.launch(Dispatchers.Main) {
                val videoCoverBitmap = extractVideoFrame(videoPath!!)
                gsyVideoPlayer.loadBitmapCover(videoCoverBitmap)
            }
            // Playback is set up 50 ms later through the ratioLayout's message queue, after the
            // layout has been made visible.
            ratioLayout.postDelayed({
                playVideoPreview()
            }, 50)
        }
    }

    /**
     * 视频预览
     */
    private fun playVideoPreview() {
        // The true argument asks the player to cache while playing, matching setCacheWithPlay in
        // initPlayer.
        gsyVideoPlayer.setUp(videoPath, true, "")
    }

    /**
     * 更新提交按钮的状态
     */
    private fun updateSubmitState() {
        // Trimming stops a description made only of spaces from counting. The topic is not part of
        // the check.
        val description = etTitle.text.toString().trim()
        val enable = coverPath != null
                && videoPath != null
                && description.isNotEmpty()
                && classify != null
                && tags.isNotEmpty()
        btn_post_video.setEnabled(enable)
    }

    /**
     * 刷新分类view
     */
    private fun refreshClassifyViews() {
        if (classify == null) {
            tv_classify_empty.visibility = View.VISIBLE
            tv_classify.visibility = View.GONE
        } else {
            tv_classify_empty.visibility = View.GONE
            tv_classify.visibility = View.VISIBLE
            tv_classify.text = classify?.name
        }
    }

    /**
     * Each branch assumes event.data has the type that goes with its code. Every branch updates
     * the stored value, redraws the matching views and re-checks the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        //选中某个话题
        if (event.isCode(RefreshEvent.choose_topic)) {
            topic = event.data as TopicItem
            refreshTopicViews()
            updateSubmitState()
        } else if (event.isCode(RefreshEvent.choose_classify)) {
            classify = event.data as ClassifyBean
            refreshClassifyViews()
            updateSubmitState()
        } else if (event.isCode(RefreshEvent.choose_attr)) {
            // The cast to a generic list is unchecked, so the element type is not verified here.
            tags = event.data as List<HotTagAndCategor>
            refreshAttrViews()
            updateSubmitState()
        }
    }

    private fun refreshTopicViews() {
        if (topic == null) {
            tv_choose_issue_empty.visibility = View.VISIBLE
            con_choose_issue.visibility = View.GONE
        } else {
            tv_choose_issue_empty.visibility = View.GONE
            con_choose_issue.visibility = View.VISIBLE
            // A topic is shown with a leading "#", e.g. "#travel".
            tv_choose_issue.text = "#${topic?.name}"
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts until onDestroy, so events from chooser screens still arrive while
        // they cover this activity.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Stops and frees the player set up in initPlayer.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed() {
        // A back press first leaves fullscreen playback; only when that does not apply does the
        // activity close.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the screen loses focus.
        GSYVideoManager.onPause()
    }

    companion object {
        private const val TYPE_COVER = 0
        private const val TYPE_VIDEO = 1
        fun start(context: Context) {
            // No extras are added; every value is picked on this screen.
            val starter = Intent(context, PublishVideoAct::class.java)
            context.startActivity(starter)
        }

        const val MAX_TAG_COUNT = 10
    }
}

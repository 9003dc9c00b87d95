/*
 * Builds a post from a title, one text block, picked images, picked videos and chosen labels, then
 * publishes it. Every addition lands in contentList, is reordered by sortContentByType, is pushed
 * into contentAdapter and re-checks the publish button through updatePublishButtonState. Images
 * come back through onActivityResult from the picker, and labels come back from
 * ChooseAttrActivity. Publishing runs validateAndPublish, then uploadMediaThenPublish when images
 * exist, then postArticle, which sends paramsMap to "post/save". The jobs are cancelled before
 * each restart, so only one upload and one post run at a time.
 */
package com.priveria.weipa.ui.record_video.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.priveria.framework.eventbus.JsonUtils
import com.priveria.framework.eventbus.SafeClickHelper
import com.priveria.framework.widget.TitleView
import com.priveria.weipa.R
import com.priveria.weipa.adapter.PostsContentAdapter
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.PostsContentBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.UploadPicResponse
import com.priveria.weipa.newnet.bean.HotTagAndCategor
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.newnet.upload.UploadBean
import com.priveria.weipa.newnet.upload.UploadPicController
import com.priveria.weipa.ui.hot_video.activity.ShortVideoActivity
import com.priveria.weipa.ui.record_video.TextInputDialog
import com.priveria.weipa.ui.record_video.VideoPickerDialog
import com.priveria.weipa.ui.record_video.adapter.LabelAdapter
import com.priveria.weipa.ui.creationCenter.ChooseAttrActivity
import com.priveria.weipa.utils.PlayUtils
import com.priveria.weipa.utils.ToastUtils2
import com.priveria.weipa.utils.clickWithTrigger
import com.priveria.weipa.utils.dpToPx
import com.priveria.weipa.utils.PictureHelper
import com.priveria.weipa.widget.decoration.DecorationBuilder
import kotlinx.coroutines.Job

class EditPostAct : BaseActivity() {
    /**
     * Single source for the preview list and for the text and publish checks. After every change
     * it is re-sorted and handed to contentAdapter.setList.
     */
    val contentList = mutableListOf<PostsContentBean>()
    private val contentAdapter = PostsContentAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as PostsContentBean
            when (bean.type) {
                // The adapter position is used as the index into selectedMedia. This works because
                // images are sorted to the front in selectedMedia's order, so their positions start at 0.
                1 -> PictureHelper.previewMedia(
                    activity,
                    position,
                    selectedMedia
                )

                3 -> {
                    if (bean.canvas == "long") {
                        // For a type 3 entry, postsText holds the video's id.
                        ShortVideoActivity.start(this@EditPostAct, bean.postsText)
                    } else {
                        ShortVideoActivity.start(this@EditPostAct, bean.postsText)
                    }

                }
            }
        }
    }
    /**
     * Holds the last picker result. It is used as the picker's preselection, as the preview source
     * and as the upload list, and being non-empty is what sends publishing through the upload
     * step.
     */
    private var selectedMedia: List<LocalMedia> = emptyList()
    /**
     * Replaced on each video dialog callback. Only items whose isSelect is true reach movie_ids.
     */
    private var selectedVideos: List<VideoItemBean> = emptyList()
    private var labelAdapter: LabelAdapter? = null
    /**
     * Comma-joined ids of the chosen labels. An empty value keeps the publish button disabled and
     * blocks validateAndPublish.
     */
    private var categoryId: String = ""
    /**
     * Raw label JSON from ChooseAttrActivity. setupLabelAdapter only fills the row from it when it
     * is already non-null.
     */
    private var labelJson: String? = null
    /**
     * Becomes true after the first text confirm. Later confirms then overwrite the existing text
     * entry instead of adding a second one.
     */
    private var isEditingText = false

    //发帖任务
    private var postJob: Job? = null

    //上传媒体文件任务
    private var uploadJob: Job? = null

    /**
     * Its img holds the comma-joined uploaded paths sent as "images". Only uploadMediaThenPublish
     * writes to it.
     */
    private val uploadBean: UploadBean = UploadBean()

    //发帖请求参数
    private val paramsMap: HashMap<String, Any> by lazy { HashMap<String, Any>() }
    /**
     * Returns the postsText of the first type 2 entry, or "" when there is none. That value both
     * prefills the text dialog and becomes "content".
     */
    private val firstTextContent: String
        get() {
            var text = ""
            for (data in contentList) {
                if (data.type == 2) {
                    text = data.postsText
                    break
                }
            }
            return text
        }
    /**
     * Joins the ids of selected videos. For ids "12" (selected) and "34" (not selected) it gives
     * "12"; with nothing selected it gives "".
     */
    private val selectedVideoIds: String
        get() {
            val ids = mutableListOf<String>()
            selectedVideos.forEach { item ->
                if (item.isSelect) {
                    ids.add(item.id)
                }
            }
            return ids.joinToString(",")
        }
    /**
     * Finds the position of the first type 2 entry and falls back to 0 if none exists. After
     * sorting, with two images present, the text entry sits at 2.
     */
    private val textContentIndex: Int
        get() {
            var index = 0
            for ((listIndex, data) in contentList.withIndex()) {
                if (data.type == 2) {
                    index = listIndex
                    break
                }
            }
            return index
        }

    /**
     * 校验表单数据是否满足发布条件
     * 条件：标题非空 且 分类已选择 且 内容列表非空
     *
     * @return true: 可发布；false: 不可发布
     */
    private fun isFormValid(): Boolean {
        // Any entry counts as content, so a text block with no media is enough.
        val title = findViewById<EditText>(R.id.etTitle).text.toString().trim()
        val hasTitle = title.isNotEmpty()
        val hasCategory = categoryId.isNotEmpty()
        val hasMedia = contentList.isNotEmpty()

        return hasTitle && hasCategory && hasMedia
    }

    /**
     * 打开媒体选择器
     */
    private fun openPicker() {
        // The request code must match the branch in onActivityResult.
        PictureHelper.startSelector(this, PictureConfig.TYPE_IMAGE, MAX_MEDIA_COUNT, false, selectedMedia, PictureHelper.REQUEST_CODE_PHOTO)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 标题栏：发布按钮初始为半透明样式
        findViewById<TitleView>(R.id.titleView).apply {
            // 右侧点击监听：发布文章按钮
            initTitleView(this, "编辑文章")
            // The button only gets its dimmed look here. isEnabled is not touched until
            // updatePublishButtonState first runs, while validateAndPublish still checks the title
            // and category itself.
            setRightText("发布") { validateAndPublish() }
            rightText.apply {
                alpha = 0.5f
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_publish_post, 0, 0, 0)
                setBackgroundResource(R.drawable.shape_edit_post_publish)
                setPadding(SizeUtils.dp2px(6.0f), SizeUtils.dp2px(4.5f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(4.5f))
            }
        }
        // Builds the label row before the content list.
        setupLabelAdapter()
        // 媒体预览列表
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = contentAdapter
            // The empty view is only attached when the list starts out empty.
            if (contentList.isEmpty()) contentAdapter.setEmptyView(R.layout.edit_post_empty_view)
            // 添加分隔线（12dp）
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DecorationBuilder.Builder(this@EditPostAct)
                        .setVerticalSpan(12.dpToPx())
                        .build()
                )
            }
        }
        setupMediaButtons()
    }

    /**
     * 设置内容添加按钮（文本、图片、视频）的点击监听
     */
    private fun setupMediaButtons() {
        findViewById<ImageView>(R.id.iv_text).clickWithTrigger {
            // The dialog opens prefilled with the current text, so confirming it edits rather than
            // duplicates.
            TextInputDialog.newInstance(firstTextContent)
                .setOnConfirmListener { text ->
                    if (isEditingText) {
                        contentList[textContentIndex] = PostsContentBean(2, "", text, "")
                    } else {
                        contentList.add(PostsContentBean(2, "", text, ""))
                    }
                    //切换显示顺序
                    sortContentByType()
                    // setList runs after sorting so the adapter positions match image order for
                    // previewing.
                    contentAdapter.setList(contentList)
                    isEditingText = true
                    updatePublishButtonState()
                }.show(supportFragmentManager, TAG)
        }
        // 图片选择按钮
        findViewById<ImageView>(R.id.iv_image).clickWithTrigger {
            // Only launches the picker. The list changes later, in onActivityResult.
            openPicker()
            updatePublishButtonState()
        }
        // 视频按钮：点击打开视频选择弹窗，回调后往 contentList 添加 type=3 的内容
        findViewById<ImageView>(R.id.iv_video).clickWithTrigger {
            // The lambda parameter shadows the property, so this.selectedVideos is needed to store
            // it.
            val dialog = VideoPickerDialog().setOnVideoSelectedListener { selectedVideos ->
                this.selectedVideos = selectedVideos
                for (video in this.selectedVideos) {
                    // Keeps the cover in the second field, the id in postsText and the canvas in
                    // the last field.
                    contentList.add(PostsContentBean(3, video.img_x, video.id, video.canvas))
                }
                sortContentByType()
                contentAdapter.setList(contentList)
                updatePublishButtonState()
            }
            dialog.show(supportFragmentManager, "EditVideoDialogFragment")
        }
    }

    /**
     * 统一重新排序内容：图片在前，文本在中，视频在后
     */
    private fun sortContentByType() {
        // Three passes keep each type's relative order. For example, [video V, image A, text T,
        // image B] becomes [A, B, T, V].
        val reordered = mutableListOf<PostsContentBean>()
        contentList.forEach { if (it.type == 1) reordered.add(it) }
        contentList.forEach { if (it.type == 2) reordered.add(it) }
        contentList.forEach { if (it.type == 3) reordered.add(it) }
        contentList.clear()
        contentList.addAll(reordered)
    }

    /**
     * 根据表单是否满足发布条件，切换发布按钮的可点击状态
     * 按钮背景和透明度也会同步变化
     */
    private fun updatePublishButtonState() {
        // Both branches set the background before the padding, because setting a background can
        // reset a view's padding.
        val titleView = findViewById<TitleView>(R.id.titleView)
        if (isFormValid()) {
            titleView.rightText.apply {
                isEnabled = true
                alpha = 1.0f
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_publish_post, 0, 0, 0
                )
                setBackgroundResource(R.drawable.shape_edit_post_can_publish)
                setPadding(SizeUtils.dp2px(6.0f), SizeUtils.dp2px(4.5f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(4.5f))
            }
        } else {
            titleView.rightText.apply {
                isEnabled = false
                alpha = 0.5f
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_publish_post, 0, 0, 0
                )
                setBackgroundResource(R.drawable.shape_edit_post_publish)
                setPadding(SizeUtils.dp2px(6.0f), SizeUtils.dp2px(4.5f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(4.5f))
            }
        }
    }

    /**
     * 校验表单并发布文章
     * 流程：校验标题/标签 → 上传图片(若有) → 提交发帖接口
     */
    private fun validateAndPublish() {
        // Reached from the title-bar button. It re-checks the title and category but not the
        // content.
        if (findViewById<EditText>(R.id.etTitle).text.toString().trim().isEmpty()) {
            ToastUtils2.showWarning("标题不能为空")
            return
        }
        if (categoryId.isEmpty()) {
            ToastUtils2.showWarning("标签必选")
            return
        }
        // Images must upload first so their server paths can go into "images". Without images, the
        // post is sent with uploadBean.img unchanged.
        if (selectedMedia.isNotEmpty()) uploadMediaThenPublish() else postArticle()
    }

    /**
     * 第一步：上传已选图片
     * 上传成功后拼接文件路径，再调用postArticle发布
     */
    private fun uploadMediaThenPublish() {
        showLoading()
        // Drops any earlier upload so two results can't both trigger postArticle.
        cancelJob(uploadJob)
        val ossUrl = PlayUtils.getUploadUrl()
        val ossType = PlayUtils.getUploadType()
        val userId = userInfo2.user_id
        // The failure callback only hides loading and shows the message. No post is sent.
        val controller =
            UploadPicController(ossUrl, ossType, userId, { msg: String? ->
                hideLoading()
                ToastUtils2.showError(msg)
            })
        // Uploads realPath, while the preview list uses path or androidQToPath.
        val pathList = selectedMedia.map { it.realPath }
        uploadJob =
            controller.uploadPics(pathList) { files: ArrayList<UploadPicResponse.DataBean> ->
                hideLoading()
                uploadBean.img = ""
                // Files "a.jpg" and "b.jpg" build "a.jpg,b.jpg,", and the next line trims the
                // trailing comma to give "a.jpg,b.jpg".
                files.forEach { uploadBean.img += (it.file + ",") }
                uploadBean.img = uploadBean.img.substring(0, uploadBean.img.length - 1)
                // Posting is chained inside the success callback, so "images" is already filled
                // when postArticle reads it.
                postArticle()
            }
    }

    /**
     * 第二步：提交发帖接口
     * 流程：组装参数 → 调用后端发帖接口
     */
    private fun postArticle() {
        // Cancels an earlier post request before sending the new one.
        cancelJob(postJob)
        showLoading()
        paramsMap.apply {
            put("title", findViewById<EditText>(R.id.etTitle).text.toString().trim())
            put("categories", categoryId)
            // Only the first text entry is sent as content.
            put("content", firstTextContent)
            put("movie_ids", selectedVideoIds)
            put("images", uploadBean.img)
        }
        // 发布文章接口调用
        postJob = Api.doPost(
            "post/save",
            String::class.java,
            paramsMap,
            {
                ToastUtils2.showSuccess("发布成功")
                hideLoading()
                // Closes the editor only after the server accepts the post. On failure, the user
                // stays with their input.
                finish()
            },
            { hideLoading() }
        )
    }

    /**
     * 初始化标签栏适配器：设置点击事件、列表样式、标签数据填充。
     */
    private fun setupLabelAdapter() {
        // The footer opens ChooseAttrActivity, and its labels come back through the
        // ChooseAttrActivity.REQUEST_CODE branch of onActivityResult.
        labelAdapter = LabelAdapter(activity)
        val footerView = LayoutInflater.from(activity).inflate(R.layout.view_item_add_label1, null, false)
        labelAdapter?.addFooterView(footerView)
        footerView.setOnClickListener { ChooseAttrActivity.start(activity) }
        // Reassigns the params so the 32dp height and wrap width take effect on the footer.
        with(footerView.layoutParams) {
            height = SizeUtils.dp2px(32.0f)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            footerView.layoutParams = this
        }
        findViewById<RecyclerView>(R.id.rv_choose_attribute).apply {
            isNestedScrollingEnabled = false
            adapter = labelAdapter
        }
        // Labels scroll horizontally inside the page, with nested scrolling turned off.
        findViewById<RecyclerView>(R.id.rv_choose_attribute).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Restores the labels when labelJson is already set at setup.
        labelJson?.also { json ->
            val labelList = JsonUtils.fromJsonList(json, HotTagAndCategor::class.java)
            labelAdapter?.setData(labelList)
        }
        labelAdapter?.setOnItemClickListener { _, _, _ ->
            if (SafeClickHelper.getInstance().isFastClick()) return@setOnItemClickListener
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PictureHelper.REQUEST_CODE_PHOTO -> {
                if (resultCode == RESULT_OK) {
                    // Returns the full current selection, which becomes the next preselection.
                    val mediaList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    selectedMedia = mediaList
                    // The picker hands back the whole choice, preselection included, so it replaces
                    // the image entries; picks A, B, C land as A, B, C and the sort keeps that order.
                    contentList.removeAll { it.type == 1 }
                    mediaList.forEach { media: LocalMedia ->
                        contentList.add(
                            PostsContentBean(
                                1,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.androidQToPath else media.path,
                                "",
                                ""
                            )
                        )
                    }
                    // Re-sorts so new images stay ahead of text and videos.
                    sortContentByType()
                    contentAdapter.setList(contentList)
                    updatePublishButtonState()
                }
            }
            // The labels chosen on ChooseAttrActivity: shown in the label row, their ids sent as
            // "categories".
            ChooseAttrActivity.REQUEST_CODE -> data?.getStringExtra(ChooseAttrActivity.EXTRA_LABELS)?.let { json ->
                labelJson = json
                val labels = JsonUtils.fromJsonList(json, HotTagAndCategor::class.java)
                labelAdapter?.setData(labels)
                // Labels with ids "5" and "9" give "5,9". An empty list gives "", which disables
                // publishing again.
                categoryId = labels.joinToString(",") { it.id }
                updatePublishButtonState()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_post
    }

    companion object {
        /**
         * Upper limit on images per pick, passed to the selector.
         */
        const val MAX_MEDIA_COUNT = 18
        const val FIRST_INDEX = 0
        const val MODE_MULTI_SELECT = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EditPostAct::class.java))
        }
    }
}

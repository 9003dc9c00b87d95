/*
 * Shows the creator's home screen and its list of pending uploads. On each resume it posts to
 * user/home, stores the returned profile and fills the header views, and reads the upload tasks
 * from UploadManager into a RecyclerView backed by UploadAdapter. Buttons open publishing (allowed
 * only while the profile reports uploads left), run a withdrawal check request, or open other
 * screens. The lifecycle coroutine scope is kept in a public field so the adapter can launch
 * progress collectors from it, and rows call back into refreshUploadList when a task succeeds or
 * is deleted.
 */
package com.priveria.weipa.ui.creationCenter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.PictureSelector
import com.priveria.framework.widget.dialog.option.OptionDialogBuilder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.CheckWithdraw
import com.priveria.weipa.model.UserProfileBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.ui.record_video.SelectVideoCoverActivity
import com.priveria.weipa.upload.UploadManager
import com.priveria.weipa.upload.UploadTask
import com.priveria.weipa.utils.ClickUtils
import com.priveria.weipa.utils.PictureHelper
import com.priveria.weipa.utils.VideoCacheUtils
import kotlinx.android.synthetic.main.activity_creation_center.*
import kotlin.jvm.JvmStatic

class CreationCenterActivity : BaseActivity() {

    /**
     * UploadAdapter reads this when binding rows; it stays null until initView finishes, and while
     * it is null rows start no progress collector.
     */
    var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * Filled from the picker results in onActivityResult; a picked video also starts image
     * selection, whose result is stored in selectedCoverPath.
     */
    private var selectedVideoPath: String? = null
    private var selectedCoverPath: String? = null
    private val selectedMediaList = mutableListOf<LocalMedia>()
    /**
     * Set only by a successful user/home response; startPublishVideo reads it to decide whether
     * any uploads remain today.
     */
    private var userProfile: UserProfileBean?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_creation_center
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initStatusBar()
        val titleLayoutParams = tv_title.layoutParams as ConstraintLayout.LayoutParams
        // Moves the title down by the status bar height plus 10dp, so it sits below the status bar
        // area.
        titleLayoutParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(10f)
        ImageLoader.loadAvatar(this, userInfo2.img, ivAvatar)
        initClickListeners()
        initAdapter()
        lifecycleScope = lifecycle.coroutineScope
    }

    private fun initAdapter() {

        rv_publishing_videos.adapter = uploadAdapter
        // UploadAdapter registers only tvUploadState as a child click view, so this handler
        // receives clicks from that view alone.
        uploadAdapter.setOnItemChildClickListener(::onItemChildClick)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding UploadTask items, which holds for uploadAdapter.
        val item = adapter.getItem(position) as UploadTask
        when (view.id) {
            R.id.tvUploadState -> {
                val options = arrayListOf<String>()
                options.add("删除")
                // The dialog offers a single option; onDeleteMenuSelected maps the clicked index
                // back to that option's text.
                OptionDialogBuilder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setItems(options)
                        .build()
                        .setOnItemClickListener { onDeleteMenuSelected(options, item, it) }
                        .show(activity)
            }
        }
    }

    private fun onDeleteMenuSelected(options: ArrayList<String>, item: UploadTask, position: Int) {
        when (options[position]) {
            "删除" -> {
                // Removes the task, then rebuilds the list from UploadManager so the row
                // disappears and the section hides once no tasks are left.
                item.delete()
                refreshUploadList()
            }
        }
    }

    private fun initClickListeners() {
        ClickUtils.singleClick(ll_upload_video) {
            startPublishVideo()
        }

        ClickUtils.singleClick(ll_withdraw) {
            requestWithdraw()
        }

        ClickUtils.singleClick(findViewById<TextView>(R.id.tvWorkManager)) {
            WorkManagerActivity.start(activity)
        }
        ClickUtils.singleClick(tvIncomeDetail) {
            BalanceDetailAct.start(activity,BalanceDetailAct.TYPE_INCOME)
        }

        ClickUtils.singleClick(iv_rule) {
            RuleAct.start(activity)
        }
    }

    private fun populateProfileViews(model: UserProfileBean) {
        tvNickname.text =model.nickname
        tvDonYinID.text = model.username
        tvTodayUploadCount.text = "今日视频上传次数 ${model.movie_upload_num}次"
        tv_video_count.text = model.movie_artwork
        tvVideoNum?.text= model.movie_click
        // Only the unit price is colored, because setSpans applies to the text appended just
        // before it; the labels around it keep the default color.
        tv_profit.text = SpanUtils().append("千次观看收益参考单价 ")
                .append(model.income_unit_price)
                .setSpans(ForegroundColorSpan(resources.getColor(R.color.color_255_0_245)))
                .append(" 元 ")
                .create()
        tvTotalIncomeBalanceNum.text = model.income
    }

    private fun startPublishVideo() {
        // The elvis return exits without any feedback if the profile has not loaded yet or its
        // count is null; a count of 3 opens PublishVideoAct, while a count of 0 shows a toast.
        if ((userProfile?.movie_upload_num?.toInt() ?: return) > 0) {

            PublishVideoAct.start(this)
        } else {
            ToastUtils.showShort("今日上传次数已用完")
        }
    }

    private fun loadUserProfile() {
        // Both callbacks hide the loading view, so a failed request leaves no spinner and keeps
        // the previous profile values on screen.
        showLoading() // Show loading
        Api.doPost("user/home", UserProfileBean::class.java, HashMap(), onSuccess = {
            hideLoading() // Hide loading
            it?.let {
                userProfile = it
                populateProfileViews(it)
            }
        }, onFailed = {
            hideLoading() // Hide loading
        })
    }

    private fun requestWithdraw() {
        Api.doPost("user/coinsWithdrawalInit", CheckWithdraw::class.java, HashMap(), onSuccess = {
            it?.let {
                // Only the exact value "y" opens WithdrawAct with the response; any other value
                // shows the server's message, and a null response does nothing.
                if (it.is_withdrawal == "y") {
                    WithdrawAct.start(activity, it)
                } else {
                    ToastUtils.showLong(it.message)
                }
            }
        }, onFailed = {})
    }

    private fun requestStoragePermissions() {
        // The rationale handler always asks again through onPermissionRequest; if everything is
        // granted PublishVideoAct opens, and if anything is denied a toast is shown.
        PermissionUtils.permission("STORAGE", "CAMERA", "MICROPHONE")

                .rationale { activity, shouldRequest ->
                    run {
                        onPermissionRequest(activity, shouldRequest)
                    }

                }.callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        PublishVideoAct.start(this@CreationCenterActivity)
                    }

                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        ToastUtils.showShort("权限被拒绝！");
                    }
                }).request()
    }

       private fun onPermissionRequest(utilsTransActivity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
        // Passing true makes PermissionUtils go on with the system request instead of stopping.
        shouldRequest.again(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            PictureHelper.REQUEST_CODE_PHOTO -> {
                val mediaList = PictureSelector.obtainMultipleResult(data)
                if (mediaList.isNotEmpty()) {
                    val media = mediaList[0]
                    // On Android 10 and later the picker's androidQToPath is used in place of
                    // path.
                    selectedCoverPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        media.androidQToPath
                    else
                        media.path
                }
            }
            PictureHelper.REQUEST_CODE_VIDEO -> {
                val mediaList = PictureSelector.obtainMultipleResult(data)
                if (mediaList.isNotEmpty()) {
                    val media = mediaList[0]
                    selectedVideoPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        media.androidQToPath
                    else
                        media.path
                    // Picking a video goes straight on to image selection, using
                    // selectedMediaList.
                    PictureHelper.selectImage(this, selectedMediaList)
                }
            }
        }
    }

    /**
     * 刷新上传子列表
     */
    internal fun refreshUploadList() {
        // This only ever hides the section; it becomes VISIBLE again only in onResume.
        val videos = UploadManager.getUploadTasks()
        uploadAdapter.setList(videos)
        if (videos.isEmpty()) {
            con_publishing_videos.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The profile is requested again every time the screen returns to the foreground, so the
        // header counts and income are refreshed.
        loadUserProfile()
        var upLoadList = UploadManager.getUploadTasks()

        if (upLoadList.isNotEmpty()) {
            con_publishing_videos.visibility = View.VISIBLE
            uploadAdapter.setList(upLoadList)
        } else {
            con_publishing_videos.visibility = View.GONE
        }
    }


    private fun copyAndSelectCover(path: String) {
        // Copies the source video to the cache path and opens SelectVideoCoverActivity with
        // request code 300, but only if the copy succeeded.
        val destPath = VideoCacheUtils.getVideoCachePath(activity)
        val copied = FileUtils.copy(path, destPath)
        if (copied) {
            SelectVideoCoverActivity.start(activity, destPath, 300)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, CreationCenterActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Created lazily on first access in initAdapter; the adapter keeps this activity to reach
     * lifecycleScope and refreshUploadList.
     */
    val uploadAdapter: BaseQuickAdapter<UploadTask, BaseViewHolder> by lazy { UploadAdapter(this) }
}

/*
 * Lets the user choose a cover image for a recorded video. On view setup a background thread
 * samples frames at a fixed interval, saves each one to a cache file and posts it to a horizontal
 * thumbnail list on the UI thread. selectedCoverPath is shared state: the first saved frame or a
 * tapped thumbnail sets it, and the next-step button reads it. A gallery pick skips that state and
 * is compressed straight away. After Luban compresses the chosen image, a cleanup work request is
 * enqueued that spares the compressed file, and the activity finishes; backing out when not from
 * the post-video flow enqueues a cleanup with deleteAll set.
 */
package com.priveria.weipa.ui.record_video

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.PostWorkEvent
import com.priveria.weipa.model.SelectedCoverModel
import com.priveria.weipa.ui.record_video.adapter.CoverThumbnailAdapter
import com.priveria.weipa.utils.BitmapFileSaver
import com.priveria.weipa.utils.CoverCacheUtils
import com.priveria.weipa.utils.PictureHelper
import com.priveria.weipa.utils.clickWithTrigger
import com.priveria.weipa.work.DeleteCoverCacheWork
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.concurrent.TimeUnit

class SelectVideoCoverActivity : BaseActivity() {

    companion object {
        /**
         * Writes the three extras under the same keys that readIntentExtras reads back.
         */
        fun start(
            context: Context,
            videoPath: String?,
            diamond_limit: Int = 300,
            isFromPostVideo: Boolean = false
        ) {
            val intent = Intent(context, SelectVideoCoverActivity::class.java)
            intent.putExtra("videoPath", videoPath)
            intent.putExtra("isFromPostVideo", isFromPostVideo)
            intent.putExtra("diamond_limit", diamond_limit)
            context.startActivity(intent)
        }
        const val REQUEST_CODE_SELECT_COVER = 949
        const val REQUEST_CODE_PICK_VIDEO = 943
    }


    private var videoPath: String? = null
    private var coverAdapter: CoverThumbnailAdapter? = null
    /**
     * Written by the extraction thread from the duration metadata, in milliseconds.
     */
    private var videoDuration = 0L
    private var isFromPostVideo = false
    /**
     * Stays null until the first frame is saved or a thumbnail is tapped; compressImage does
     * nothing while it is null or empty.
     */
    private var selectedCoverPath: String? = null
    private var diamondLimit = 300
    /**
     * Handed to the picker as its current selection list.
     */
    private val selectedMediaList: MutableList<LocalMedia> = java.util.ArrayList()


    override fun readIntentExtras() {
        super.readIntentExtras()
        videoPath = intent.getStringExtra("videoPath")
        // The fallback of 300 matches the default in start.
        diamondLimit = intent.getIntExtra("diamond_limit", 300)
        isFromPostVideo = intent.getBooleanExtra("isFromPostVideo", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<TextView>(R.id.tvLocalPhoto).clickWithTrigger {
            openGalleryPicker()
        }
        findViewById<ImageView>(R.id.ivBack).clickWithTrigger {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvNextStep).clickWithTrigger {
            compressImage(selectedCoverPath)
        }
        val rv = findViewById<RecyclerView>(R.id.recycler_view)
        rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        coverAdapter = CoverThumbnailAdapter(activity).apply {
            setOnCoverSelectListener {
                showCurrentCover(it)
            }
        }
        rv.adapter = coverAdapter
        // 异步获取缩略图
        val imageCacheParent = File(videoPath).parent
        val name = File(videoPath).name
        // Frame decoding and file writes happen on this thread, and each finished thumbnail is
        // posted back to the main thread. Thumbnails are cached next to the video and named after
        // its file name.
        Thread {
            extractThumbnails(imageCacheParent, name)
        }.start()

    }


    private fun showCurrentCover(path: String) {
        // A tap replaces the first frame, which is the selected cover until then.
        selectedCoverPath = path
        ImageLoader.loadImage(activity, path, findViewById<ImageView>(R.id.iv_current_image))
    }


    private fun extractThumbnails(imageCacheParent: String?, name: String) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            videoDuration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            // One second for videos up to 20 s, five seconds above 60 s, three seconds otherwise:
            // 45000 ms gives 3000 ms, 15000 ms gives 1000 ms and 70000 ms gives 5000 ms.
            var interval = 3000L
            if (videoDuration <= 20000L) {
                interval = 1000L
            } else if (videoDuration > 60000L) {
                interval = 5000L
            }


            // 等份分割
            val count: Int = Math.ceil(
                (1f * videoDuration / interval).toDouble()
            ).toInt() //分割得到的子集个数
            var time = 0L
            // The ceiling gives a partial last segment its own frame: 45000 / 3000 gives 15 frames
            // at 0 to 42000 ms, and 10500 / 1000 gives 11 frames at 0 to 10000 ms.
            for (i in 0 until count) {
                if (time > videoDuration) { //最后一段时间稍微有延时，裁剪到结尾
                    time = videoDuration
                }
                Log.d(TAG, "getThumbnail()  [\$i] time:\$millSec")
                // getFrameAtTime expects microseconds, so the millisecond position is converted
                // first.
                val bitmap = retriever.getFrameAtTime(
                    TimeUnit.MICROSECONDS.convert(
                        time,
                        TimeUnit.MILLISECONDS
                    )
                )
                // The index makes each frame's file name distinct and also serves as the adapter
                // position it is inserted at.
                val bitmapName = "${name}_${i}"
                val imageTmpCachePath =
                    CoverCacheUtils.getImageCachePath(activity, imageCacheParent, bitmapName)
                BitmapFileSaver.saveBitmap(activity, imageTmpCachePath, bitmap)
                // The adapter is only touched on the main thread, and posts run in loop order, so
                // position i is filled in sequence.
                runOnUiThread {
                    addThumbnail(imageTmpCachePath, i)
                }
                time += interval
            }
        } catch (e: Exception) {
            LogUtils.e(" Exception  ${e.message}")
        } finally {
            retriever.release()
        }

    }

    /**
     * Only index 0 is marked selected, and it becomes the default cover.
     */
    private fun addThumbnail(imageTmpCachePath: String, i: Int) {
        val model = SelectedCoverModel().apply {
            path = imageTmpCachePath
            selected = i == 0
        }
        // The frame shown selected is the cover the next-step button compresses.
        if (i == 0) selectedCoverPath = imageTmpCachePath
        coverAdapter!!.add(i, model)
    }

    /**
     * The compressed file is written to a "compress" folder beside the source image.
     */
    private fun compressImage(imagePath: String?) {
        if (ObjectUtils.isNotEmpty(imagePath)) {
            val imageFile = File(imagePath)
            if (!imageFile.exists()) {
                ToastUtils.showShort("选中图片已损坏,请重新选择")
                return
            }
            val targetPath = imageFile.parent + File.separator + "compress"
            FileUtils.createOrExistsDir(targetPath)

            // With ignoreBy(100), Luban leaves images of 100 KB or less uncompressed, and the
            // filter keeps GIF paths out of compression.
            Luban
                .with(activity)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(targetPath)
                .filter {
                    isNotGifPath(it)
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    // The compressed path goes to the cleanup work as the file to spare, with
                    // deleteAll false, before the activity closes.
                    override fun onSuccess(file: File) {
                        LogUtils.d("===压缩后的图片地址:" + file.path)
                        enqueueDeleteCoverWork(videoPath, file.path, false)
                        finish()
                    }

                    // On failure only a log line is written and the activity stays open, so the
                    // user can try again.
                    override fun onError(e: Throwable) {
                        LogUtils.d("===压缩失败" + e.localizedMessage)
                    }
                })
                .launch()
        }
    }

    /**
     * The extension check ignores case; a null or empty path counts as not allowed.
     */
    private fun isNotGifPath(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && (!path!!.toLowerCase().endsWith(".gif"))
    }


    /**
     * Opens the image picker limited to a single image; the result comes back in onActivityResult
     * under REQUEST_CODE_PHOTO.
     */
    private fun openGalleryPicker() {
        PictureHelper.startSelector(
            this,
            PictureConfig.TYPE_IMAGE,
            1,
            true,
            selectedMediaList,
            PictureHelper.REQUEST_CODE_PHOTO
        )
    }

    /**
     * Event codes 1, 2 and 4 close this screen; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostWorkEvent(event: PostWorkEvent) {
        // 关闭页面
        if (event.isCode(1) || event.isCode(2) || event.isCode(4)) {
            finish()
        }
    }

    private fun doNothing() {
        // 啥也不做

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code must match the one passed in openGalleryPicker; an empty selection is
        // ignored.
        if (requestCode == PictureHelper.REQUEST_CODE_PHOTO) {
            val selList = PictureSelector.obtainMultipleResult(data)
            if (selList.isNotEmpty()) {
                val media = selList[0]
                // On Android 10 and above the picker's androidQToPath is used, otherwise the plain
                // path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    compressImage(media.androidQToPath)
                } else {
                    compressImage(media.path)
                }
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_select_video_cover


    /**
     * When the video came from the post-video flow, no cleanup is queued on back.
     */
    override fun onBackPressed() {
        if (!isFromPostVideo) {
            //如果不是直接上传的视频，删除选择的图片
            enqueueDeleteCoverWork(videoPath, "", true)
        }
        super.onBackPressed()
    }


    /**
     * The first argument is the video path itself, sent under the key imageCacheParent. An empty
     * filterImageUrl, as onBackPressed passes, spares no particular file.
     */
    private fun enqueueDeleteCoverWork(
        imageCacheParent: String?,
        filterImageUrl: String,
        deleteAll: Boolean
    ) {
        // No constraints are set, so the work may run as soon as WorkManager schedules it.
        val constraints = Constraints.Builder()
            .build()

        // 传递参数到 WorkRequest
        val inputData = Data.Builder()
            .putString("imageCacheParent", imageCacheParent)
            .putBoolean("deleteAll", deleteAll)
            .putString("filterImageUrl", filterImageUrl)
            .build()


        // 构建 OneTimeWorkRequest
        val workRequest = OneTimeWorkRequest.Builder(DeleteCoverCacheWork::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()

        // 将工作请求入队
        WorkManager.getInstance().enqueue(workRequest)
    }

}

/*
 * Extracts frames from a video on a background thread and shows them in a horizontal list as cover
 * choices; the user can also pick an image from the gallery. The chosen image is compressed with
 * Luban, the screen then finishes, and a WorkManager job is queued to clear cached cover files.
 * readIntentExtras supplies videoPath, and initView starts the extraction. Each saved frame is
 * posted to the UI thread through addThumbnail, and frame 0 becomes the default cover. Pressing
 * back without isFromPostVideo queues deletion of the whole cache, and PostWorkEvent codes 1, 2
 * and 4 also close the screen.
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
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.PostWorkEvent
import com.priveria.weipa.model.SelectedCoverModel
import com.priveria.weipa.ui.record_video.adapter.CoverThumbnailAdapter
import com.priveria.weipa.utils.BitmapFileSaver
import com.priveria.weipa.utils.CoverCacheUtils
import com.priveria.weipa.utils.PictureHelper
import com.priveria.weipa.utils.setThrottledClick
import com.priveria.weipa.work.DeleteCoverCacheWork
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class SelectVideoCoverActivity1 : BaseActivity() {
    private var videoPath: String? = null
    private var coverAdapter: CoverThumbnailAdapter? = null
    /**
     * Length of the video in milliseconds, written by the extraction thread.
     */
    private var videoDuration: Long = 0
    private var isFromPostVideo = false
    private var diamondLimit: Int = 300
    /**
     * Null until the first thumbnail arrives or the user taps one; compressImage does nothing
     * while it is null or empty.
     */
    private var currentCoverPath:String? = null
    private val selectedMedia: MutableList<LocalMedia> = ArrayList()

    override fun readIntentExtras() {
        super.readIntentExtras()
        videoPath = intent.getStringExtra("videoPath")
        diamondLimit = intent.getIntExtra("diamond_limit", 300)
        isFromPostVideo = intent.getBooleanExtra("isFromPostVideo", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val tv_local_photo = findViewById<TextView>(R.id.tvLocalPhoto)
        tv_local_photo.setThrottledClick {
            openPicker()
        }
        val iv_back = findViewById<ImageView>(R.id.ivBack)
        iv_back.setThrottledClick {
            onBackPressed()
        }
        val tv_next_step = findViewById<TextView>(R.id.tvNextStep)
        tv_next_step.setThrottledClick {
            compressImage(currentCoverPath)
        }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        coverAdapter = CoverThumbnailAdapter(activity)
        coverAdapter?.setOnCoverSelectListener {
            onCoverSelected(it)
        }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = coverAdapter
        // The video's directory and file name set where each frame is cached and how it is named.
        val file = File(videoPath)
        val imageCacheParent = file.parent
        val name = file.name
        // Frame retrieval and saving run off the main thread; only addThumbnail is posted back.
        Thread{
            extractThumbnails(imageCacheParent, name)
        }.start()

    }

    private fun onCoverSelected(path: String) {
        currentCoverPath = path
        val iv_current_image = findViewById<ImageView>(R.id.iv_current_image)
        ImageLoader.loadImage(activity, path,iv_current_image)
    }


    private fun extractThumbnails(imageCacheParent: String?, name:String?) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            val mills_per_thumbnail: Long
            // The interval is chosen by length: a 15 s video samples every 1000 ms, 45 s every
            // 3000 ms, and 90 s every 5000 ms.
            mills_per_thumbnail = if (videoDuration <= 20 * 1000) { //短于20秒的视频，每秒一张
                1 * 1000
            } else if (videoDuration > 60 * 1000) { //超过60秒的长视频，每5秒一张
                5 * 1000
            } else {
                //其它每3秒一张
                3 * 1000
            }
            // The count is rounded up, so a partial last interval still gets a frame: 45000/3000
            // gives 15 frames at 0 to 42 s, and 61000/5000 = 12.2 gives 13 frames, the last at 60
            // s.
            val thumbnail_count = Math.ceil((1f * videoDuration / mills_per_thumbnail).toDouble()).toInt()
            var millSec: Long = 0
            for (i in 0 until thumbnail_count) {
                if (millSec > videoDuration) {
                    millSec = videoDuration
                }
                Log.d(TAG, "getThumbnail()  [\$i] time:\$millSec")
                // getFrameAtTime expects microseconds, so 3000 ms becomes 3,000,000 µs.
                val bitmap = retriever.getFrameAtTime(TimeUnit.MICROSECONDS.convert(millSec, TimeUnit.MILLISECONDS))
                val imageTmpCachePath = CoverCacheUtils.getImageCachePath(activity, imageCacheParent, "${name}_$i");
                BitmapFileSaver.saveBitmap(activity, imageTmpCachePath, bitmap);
                // The adapter is only changed on the UI thread, and the index keeps frames in time
                // order.
                runOnUiThread { addThumbnail(imageTmpCachePath, i) }
                millSec += mills_per_thumbnail
            }
        } catch (ex: Exception) {
            LogUtils.e(" Exception  " + ex.message)
        } finally {
            // Runs whether or not extraction succeeded, so the retriever's resources are always
            // freed.
            retriever.release()
        }
    }


    private fun addThumbnail(imageTmpCachePath: String, i: Int) {
        val selectedCoverModel = SelectedCoverModel()
        selectedCoverModel.path = imageTmpCachePath
        // Only the first frame is shown as selected, and it is the cover until onCoverSelected runs.
        selectedCoverModel.isSelected = i == 0
        // Makes the first frame the default cover, so Next works without a tap.
        if (i == 0) currentCoverPath = imageTmpCachePath
        coverAdapter!!.add(i,selectedCoverModel)
    }


    private fun compressImage(imagePath: String?) {
       if(ObjectUtils.isNotEmpty(imagePath)){

           // A path that is set but points to no file shows a toast and stops.
           val file=File(imagePath)
           if(!file.exists()){
               ToastUtils.showShort("选中图片已损坏,请重新选择")
               return
           }

           //指定压缩图片存放路径
           val targetDir = file.parent + File.separator+"compress"
           FileUtils.createOrExistsDir(targetDir)

           Luban.with(activity)
               .load(imagePath)
               .ignoreBy(100)
               .setTargetDir(targetDir)
               .filter { s -> isNotGif(s) }
               .setCompressListener(object : OnCompressListener {
                   override fun onStart() {
                       //开始压缩回调
                   }

                   override fun onSuccess(file: File) {
                       LogUtils.d("===压缩后的图片地址:" + file.path)
                       // 清理视频封面缓存
                       enqueueDeleteCoverCache(videoPath, file.path, false)
                       finish()
                       return
                   }

                   // Failure is only logged; the screen stays open for another try.
                   override fun onError(e: Throwable) {
                       LogUtils.d("===压缩失败"+e.localizedMessage)
                   }

               }).launch()
       }
    }

    private fun isNotGif(path: String): Boolean {
        // Case-insensitive, so ".GIF" also counts as a GIF; an empty path returns false.
        return !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault())
            .endsWith(".gif")
    }

    /**
     * 从图库选择图片
     */
    private fun openPicker() {
        // The request code must match the branch in onActivityResult.
        PictureHelper.startSelector(
            this,
            PictureConfig.TYPE_IMAGE,
            1,
            true,
            selectedMedia,
            PictureHelper.REQUEST_CODE_PHOTO
        )
    }

    private fun reserved(){
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the photo request is handled; an empty selection, e.g. after backing out of the
        // picker, does nothing.
        when (requestCode) {
            PictureHelper.REQUEST_CODE_PHOTO -> {
                val selectionMedia: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                if (selectionMedia.isNotEmpty()) {
                    val currentLocalMedia = selectionMedia[0]
                    // From API 29 the androidQToPath field is used; older versions use path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        compressImage(currentLocalMedia.androidQToPath)
                    }else{
                        compressImage(currentLocalMedia.path)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_video_cover
    }

    companion object {

        const val REQUEST_CODE_CAMERA_PICK = 0x3AF
        const val REQUEST_CODE_LOCAL_PICK = 0x3B5
        /**
         * The extra keys here must match those read in readIntentExtras.
         */
        fun start(
            context: Context,
            videoPath: String?,
            diamondLimit: Int = 300,
            isFromPostVideo: Boolean = false,
        ) {
            val starter = Intent(context, SelectVideoCoverActivity1::class.java)
            starter.putExtra("videoPath", videoPath)
            starter.putExtra("isFromPostVideo", isFromPostVideo)
            starter.putExtra("diamond_limit", diamondLimit)
            context.startActivity(starter)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostWorkEvent(event: PostWorkEvent) {
        // Events with codes 1, 2 or 4 close this screen on the main thread; other codes are
        // ignored.
        if (event.isCode(1) || event.isCode(2) || event.isCode(4)) {
            finish()
        }
    }
    override fun onBackPressed() {
        // When opened from outside the post-video flow, leaving by back asks the worker to delete
        // every cached cover for this video.
        if(!isFromPostVideo) {
            enqueueDeleteCoverCache(
                imageCacheParent = videoPath,
                filterImageUrl = "",
                deleteAll = true
            )
        }
        super.onBackPressed()
    }

    // 删除缓存的视频封面
    private fun enqueueDeleteCoverCache(
        imageCacheParent: String?,
        filterImageUrl: String?,
        deleteAll: Boolean
    ) {
        // No constraints are set, so the work can run as soon as WorkManager schedules it.
        val constraints = Constraints.Builder().build()
        val data = Data.Builder()
            .putString("imageCacheParent", imageCacheParent)
            .putBoolean("deleteAll", deleteAll)
            .putString("filterImageUrl", filterImageUrl)
            .build()
        val request = OneTimeWorkRequest.Builder(DeleteCoverCacheWork::class.java)
            .setConstraints(constraints)
            .setInputData(
                data
            )
            .build()
        WorkManager.getInstance().enqueue(request)
    }
}

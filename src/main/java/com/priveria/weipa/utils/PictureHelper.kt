/*
 * Opens the PictureSelector gallery for picking images or videos, and its external previewer, in
 * portrait with Glide loading the images. selectImage and selectVideo are single-pick shortcuts to
 * startSelector, each with its own request code. forResult returns the picks to the calling
 * activity under that code. Media passed as albumData are shown as already selected.
 */
package com.priveria.weipa.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.text.TextUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.priveria.weipa.R
import com.priveria.weipa.engine.GlideEngine

/**
 * 图片选择器
 */
object PictureHelper {

    /**
     * The two request codes must stay distinct so image results can be told apart from video
     * results.
     */
    const val REQUEST_CODE_PHOTO = 1545

    const val REQUEST_CODE_VIDEO = 6562

    /**
     * 选择图片
     */
    fun selectImage(activity: Activity, albumData: List<LocalMedia> = mutableListOf()) {
        // Single selection mode with a maximum of one item.
        startSelector(activity, PictureConfig.TYPE_IMAGE, 1, true, albumData, REQUEST_CODE_PHOTO)
    }

    /**
     * 选择视频
     */
    fun selectVideo(activity: Activity, albumData: List<LocalMedia> = mutableListOf()) {
        startSelector(activity, PictureConfig.TYPE_VIDEO, 1, true, albumData, REQUEST_CODE_VIDEO)
    }

    /**
     * 预览图片或视频
     */
    @JvmStatic
    @SuppressLint("SourceLockedOrientationActivity")
    fun previewMedia(
        activity: Activity,
        position: Int,
        data: List<LocalMedia>,
        isVideo: Boolean = false
    ) {
        val pictureModel =
            PictureSelector.create(activity).themeStyle(R.style.picture_default_style)
        pictureModel.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        if (isVideo) {
            // Throws if position is outside data. Only this one item is played, and the rest of
            // data is ignored.
            val media = data[position]
            // Uses androidQToPath when it is non-empty, otherwise path.
            pictureModel.externalPictureVideo(if (TextUtils.isEmpty(media.androidQToPath)) media.path else media.androidQToPath)
        } else {
            pictureModel.imageEngine(GlideEngine.createGlideEngine())
            // Opens at position and lets the user page through all of data.
            pictureModel.openExternalPreview(position, data)
        }
    }

    /**
     * 启动图片选择：选择模式、选择数量、是否单选、已选择内容、请求码
     */
    @JvmStatic
    @SuppressLint("SourceLockedOrientationActivity")
    fun startSelector(
        activity: Activity,
        model: Int = PictureConfig.TYPE_IMAGE,
        num: Int = 9,
        isSingle: Boolean = false,
        albumData: List<LocalMedia> = mutableListOf(),
        code: Int = REQUEST_CODE_PHOTO
    ) {
        // isReturnEmpty(true) allows confirming with nothing picked, so the result can be an empty
        // list. isWithVideoImage(false) keeps images and videos from being mixed in one selection.
        PictureSelector.create(activity)
            .openGallery(model)
            .imageEngine(GlideEngine.createGlideEngine())
            .isWithVideoImage(false)
            .isMaxSelectEnabledMask(true)
            .maxSelectNum(num)// 最大图片选择数量
            .imageSpanCount(4)
            .isReturnEmpty(true)
            .isAndroidQTransform(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .selectionMode(if (isSingle) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .synOrAsy(false)
            .selectionData(albumData)
            .forResult(code)
    }
}

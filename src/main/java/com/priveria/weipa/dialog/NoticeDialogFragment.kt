/*
 * Shows a notice dialog that cannot be cancelled. It holds the given text, up to four site
 * addresses joined on one line, and a QR code built from the configured site URL. The AlertDialog
 * is built lazily from a lazily inflated layout and handed over through onCreateDialog, so both
 * lazies resolve when the dialog is first created. Tapping the save icon turns the address panel
 * into a bitmap and requests storage permission. The dialog then dismisses at once, and
 * SavePermissionListener later writes a PNG, asks for a media scan through the fragment's activity
 * and toasts the path.
 */
package com.priveria.weipa.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.common.android.app.util.DensityUtils
import com.priveria.weipa.App
import com.priveria.weipa.R
import com.priveria.weipa.utils.AppInfoUtils
import com.priveria.weipa.utils.QrCodeUtils
import com.priveria.weipa.utils.StorageUtils
import com.priveria.weipa.utils.clickWithTrigger

//公告  新版弹窗
class NoticeDialogFragment(
    val content: String = "",
    var site_urls: List<String> = emptyList()
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore): the notice's text is gone, and
        // MainActivity shows the notice again once the system info reloads.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Inflated without a parent because AlertDialog.setView attaches it; every view lookup in
     * createDialog reads from this single instance.
     */
    private val contentView by lazy {
        LayoutInflater.from(context)
            .inflate(com.priveria.weipa.R.layout.dialog_fragment_notice_message_v2, null)
    }

    /**
     * The JvmName gives this delegated property's getter a JVM name other than getDialog, which
     * DialogFragment already declares.
     */
    @get:JvmName("noticeDialog") private val dialog by lazy {
        createDialog()
    }

    private fun createDialog(): AlertDialog {
        val builder = AlertDialog.Builder(requireContext(),R.style.dialog_center)
            .setView(contentView)
        val dialog = builder.create()
        contentView.apply {
            val tv_title = findViewById<TextView>(com.jinye.jy617.R.id.tv_title)
            val tvNoticeContent = findViewById<TextView>(com.jinye.jy617.R.id.tvNoticeContent)
            val tv_update_btn = findViewById<TextView>(com.jinye.jy617.R.id.tv_update_btn)
            //公告信息
            tvNoticeContent.apply {
                text = content
            }
            tv_update_btn.apply {
                clickWithTrigger { dismissAllowingStateLoss() }
            }
            //关闭
            val iv_close_notice = findViewById<ImageView>(R.id.iv_close_notice)
            iv_close_notice.apply {
                clickWithTrigger { dismissAllowingStateLoss() }
            }

            //域名信息存储
            val view_save_addressinfo = contentView.findViewById<FrameLayout>(R.id.ll_addressinfos_notice)
            //域名地址信息
            val tv_home_address = contentView.findViewById<TextView>(R.id.tv_home_address)
            // site_urls is reassigned, so the property itself stays cut to four entries; e.g. five
            // URLs a to e keep a to d, producing "a      b      c      d      " with six spaces
            // after each, trailing run included.
            var content_url = ""
            site_urls?.let {
                if (it.size >= 4){
                    site_urls = it.subList(0,4)
                }
                 site_urls.forEach {
                     content_url += it + "      "
                 }
                 tv_home_address.text = content_url
            }
            //域名二维码
            val iv_site_code = contentView.findViewById<ImageView>(R.id.iv_site_code)
            //域名存储立即按钮
            val ivSaveAddress = contentView.findViewById<ImageView>(R.id.iv_save_address_notice)
            // The QR encodes App.getConfig().site_url rather than the site_urls list, at 280dp
            // square converted to pixels; if generation returns null the image stays empty and the
            // save icon gets neither touch nor click handling.
            val qrCode = QrCodeUtils.createQrCode(App.getConfig().site_url,
                DensityUtils.dp2px(requireContext(), 280f),
                DensityUtils.dp2px(requireContext(), 280f))
            if (qrCode != null) {
                iv_site_code.setImageBitmap(qrCode)
                ivSaveAddress.fadeWhenTouch()
                ivSaveAddress.clickWithTrigger {
                    // The panel is captured before dismissal, while its views are still laid out;
                    // the bitmap is carried into the permission callback so saving can finish
                    // after the dialog is gone.
                    saveBitmapWithPermission(ImageUtils.view2Bitmap(view_save_addressinfo))
                    dismissAllowingStateLoss()
                }
            }
        }
        val window = dialog.window
        // Dim and animation are set on the window's attributes in place; together with the two
        // cancel flags below, outside taps and back press do nothing, leaving the close icon, the
        // update button and the save icon as the only exits.
        window?.setDimAmount(0.7f)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.windowAnimations = R.style.BottomShowAnimation
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }


    @SuppressLint("ClickableViewAccessibility")
    fun View.fadeWhenTouch(pressedAlpha: Float = 0.9f) {
        setOnTouchListener { v, event ->
            // 演示，这里也可以判断 v.isEnabled 决定要不要改变透明度
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> v?.alpha = pressedAlpha
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v?.alpha = 1f
            }
            false
        }
    }


    private fun saveBitmapWithPermission(bitmap: Bitmap) {
        // The rationale callback always continues the request, so a user who declined before is
        // simply asked again.
        PermissionUtils.permission("STORAGE")
            .rationale { _, shouldRequest ->
                shouldRequest.again(true)
            }
            .callback(SavePermissionListener(bitmap,this))
            .request()
    }
    class SavePermissionListener(
        private val bitmap: Bitmap,
        private  val fragment: NoticeDialogFragment
    ) : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: MutableList<String>) {

                val saveDir = StorageUtils.getSaveDir()
                // The name depends only on the app name, so repeated saves target the same path.
                val fileName = AppInfoUtils.getAppName(App.getContext()) + "回家域名.png"
                val fullPath = "$saveDir/$fileName"
                if (!ImageUtils.save(bitmap, fullPath, Bitmap.CompressFormat.PNG)) {
                    ToastUtils.showShort("保存圖片失敗！")
                    return
                }

                // The scan broadcast lets gallery apps index the new file; it is skipped without
                // notice when the fragment no longer has an activity.
                fragment.activity?.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileUtils.getFileByPath(fullPath)))
                )
                ToastUtils.showLong("保存路徑：$fullPath")
        }

        /**
         * Permanently and temporarily denied permissions both end in the same short toast.
         */
        override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                    ToastUtils.showShort("保存圖片權限被拒絕！")
        }

    }

        /**
         * Returning the lazy property means inflation and view binding in createDialog happen here
         * on first call.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = dialog

        override fun onDestroyView() {
            super.onDestroyView()
        }
}

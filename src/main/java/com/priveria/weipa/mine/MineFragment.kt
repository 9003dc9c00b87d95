package com.priveria.weipa.mine

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.priveria.framework.basedb.CacheStore
import com.priveria.framework.image.ImageRequestBuilder
import com.priveria.framework.widget.ItemView
import com.priveria.framework.widget.XRefreshLayout
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.dialog.ChangeRouteDialogFragment
import com.priveria.weipa.model.system.SystemInfoBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.NetConfig
import com.priveria.weipa.newnet.bean.RequestSystemInfoBody
import com.priveria.weipa.newnet.bean.UserInfoBean
import com.priveria.weipa.ui.edit_info.EditActivity
import com.priveria.weipa.ui.feedback.MsgDetailAct
import com.priveria.weipa.ui.lock.CreateGesturePasswordActivity
import com.priveria.weipa.ui.lock.ValidatePasswordActivity
import com.priveria.weipa.ui.main.UserLockedConfirmDialog
import com.priveria.weipa.ui.mine.activity.AccountPwdActivity
import com.priveria.weipa.ui.mine.activity.AlterAccountAct
import com.priveria.weipa.ui.mine.activity.DouyinIdCardAct
import com.priveria.weipa.ui.mine.activity.SetAccountActivity
import com.priveria.weipa.ui.splash.UpdateDialogFragment
import com.priveria.weipa.ui.vip.InviteShareAct
import com.priveria.weipa.ui.vip.VipDetailActivity
import com.priveria.weipa.utils.AppUpdater
import com.priveria.weipa.utils.ApkDownloadUtils
import com.priveria.weipa.utils.ArrayUtils
import com.priveria.weipa.utils.ClickUtils
import com.priveria.weipa.utils.DeviceInfoUtils
import com.priveria.weipa.utils.DiskCacheUtils
import com.priveria.weipa.utils.ToastUtils2
import com.priveria.weipa.utils.VideoCacheUtils
import com.priveria.weipa.widget.CircleImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

/**
 * Account page of the app. Each resume fetches the profile and binds it to the views. initView
 * wires every click handler once and starts a background cache-size count. The page also clears
 * caches and checks for updates, and it tracks the gesture-lock switch through CacheStore and
 * activity results.
 */
class MineFragment : BaseFragment2() {
    /**
     * Holds the last profile returned by user/info. It is assigned only after bindUserInfo has run
     * on that same data.
     */
    private var userInfo: UserInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * The gesture lock counts as on exactly when CacheStore holds a non-empty "_gesture_password".
     * The switch is resynced on every return to visibility, so changes made on the lock screens
     * show up here.
     */
    override fun onVisibilityChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibilityChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            val gesture = CacheStore.getInstance().getString("_gesture_password")
            requireView().findViewById<ItemView>(R.id.itemLock).isChecked = !TextUtils.isEmpty(gesture)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Pull-to-refresh and a successful user/locked check both call onResume directly, so they take
     * this same path. A null response body is skipped and leaves the previous userInfo and views
     * in place.
     */
    override fun onResume() {
        super.onResume()
        Api.doPost("user/info", UserInfoBean::class.java, onSuccess = {
            it?.let { data ->
                CacheStore.getInstance().put("user_info2", data)
                bindUserInfo(data)
                userInfo = data
                // Whether the message dot is shown depends only on comparing chat_red_point with a
                // fixed string.
                if (data.chat_red_point == "") {
                    view?.findViewById<ImageView>(R.id.iv_has_msg)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<ImageView>(R.id.iv_has_msg)?.visibility = View.GONE
                }
            }
        })
    }

    override fun initView(view: View) {
        val civHead = requireView().findViewById<CircleImageView>(R.id.iv_user_avatar)
        val lp = civHead.layoutParams as ConstraintLayout.LayoutParams
        // The avatar sits below the status bar at a 49dp offset. For example, a 48px status bar
        // with 49dp equal to 98px gives a top margin of 146px.
        lp.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(49F)
        setupListeners()
        // The size is computed off the main thread, and onPostExecute writes it into the
        // clean-cache row.
        CacheSizeTask().execute()
        requireView().findViewById<ItemView>(R.id.item_check_update).rightText = AppUtils.getAppVersionName()
    }

    /**
     * Fills the header, VIP panel and ID row from one profile. The ID row's text is later what the
     * title click copies.
     */
    private fun bindUserInfo(userInfo: UserInfoBean) {
        requireView().findViewById<ImageView>(R.id.tv_tip).visibility =
            if (userInfo.is_set_setting == "") View.GONE else View.VISIBLE
        ImageRequestBuilder.with(this)
            .load(userInfo.img ?: "")
            .circleCrop()
            .into(requireView().findViewById<CircleImageView>(R.id.iv_user_avatar))
        requireView().findViewById<TextView>(R.id.tv_user_title).text = userInfo.nickname
        requireView().findViewById<TextView>(R.id.tvVip).text = userInfo.group_name
        requireView().findViewById<TextView>(R.id.tv_vip_title).text = userInfo.vip_tip_title
        if (userInfo.is_vip == "") {
            requireView().findViewById<BLTextView>(R.id.tv_open_member).text = ""
        } else {
            requireView().findViewById<BLTextView>(R.id.tv_open_member).text = ""
        }
        requireView().findViewById<TextView>(R.id.tvDonYinID).text = userInfo.username
        // is_set_setting selects which account screen the login-password row opens. The click
        // handler is attached again on every bind, so each refresh sets it anew.
        if (userInfo.is_set_setting.equals("")) {
            requireView().findViewById<ItemView>(R.id.itemLoginPwd).rightText = ""
            ClickUtils.click(requireView().findViewById<ItemView>(R.id.itemLoginPwd), block = {
                SetAccountActivity.start(requireActivity())
            })
        } else {
            requireView().findViewById<ItemView>(R.id.itemLoginPwd).rightText = ""
            ClickUtils.click(requireView().findViewById<ItemView>(R.id.itemLoginPwd), block = {
                AccountPwdActivity.start(requireActivity())
            })
        }
    }

    private fun setupListeners() {
        val refreshLayout = requireView().findViewById<XRefreshLayout>(R.id.refreshLayout)
        // The refresh handler re-runs the profile request and closes the spinner after a 500 ms
        // delay. The spinner closes whether or not the request succeeds.
        ArrayUtils.setOnRefresh(refreshLayout) { refreshLayout ->
            onResume()
            refreshLayout.finishRefresh(500)
        }

        ClickUtils.click(requireView().findViewById<CircleImageView>(R.id.iv_user_avatar), block = {
            EditActivity.start(requireActivity())
        })

        // Copies the text currently shown in tvDonYinID, so before the first bind it copies
        // whatever text the layout holds.
        ClickUtils.click(requireView().findViewById<LinearLayout>(R.id.ll_title), block = {
            ClipboardUtils.copyText(requireView().findViewById<TextView>(R.id.tvDonYinID).text.toString())
            com.blankj.utilcode.util.ToastUtils.showShort("")
        })
        ClickUtils.click(requireView().findViewById<BLLinearLayout>(R.id.civ_msg),  block = {
            MsgDetailAct.start(requireActivity(), "")
        })
        ClickUtils.click(requireView().findViewById<BLLinearLayout>(R.id.cv_id), block = {
            DouyinIdCardAct.start(requireActivity())
        })
        ClickUtils.click(requireView().findViewById<ConstraintLayout>(R.id.cl_vip_panel), block = {
            VipDetailActivity.start(requireActivity())
        })
        // The handler sits on the switch inside itemLock, not on the whole row. The switch's
        // checked state is set afterwards by onVisibilityChanged and onActivityResult.
        ClickUtils.click(requireView().findViewById<ItemView>(R.id.itemLock).rightSwitch, block = {
            openGesturePassword()
        })
        ClickUtils.click(requireView().findViewById<ItemView>(R.id.item_delete_account), block = {
            showDeleteAccountDialog()
        })
        ClickUtils.click(requireView().findViewById<ItemView>(R.id.item_clean_cache), block = {
            clearCache()
        })
        ClickUtils.click(requireView().findViewById<ItemView>(R.id.item_check_update), block = {
            requestSystemInfo()
        })
        ClickUtils.click(requireView().findViewById<LinearLayout>(R.id.ll_alter_account), block = {
            AlterAccountAct.start(requireActivity())
        })
        ClickUtils.click(requireView().findViewById<ItemView>(R.id.item_invite_share), block = {
            InviteShareAct.start(requireActivity())
        })
    }

    private fun showDeleteAccountDialog() {
        // Confirming the dialog runs checkLockedStatus.
        val dialog = UserLockedConfirmDialog {
            checkLockedStatus()
        }
        ArrayUtils.showDialog(dialog, childFragmentManager, "user_locked")
    }

    /**
     * The response is read as a plain string. One fixed value reloads the profile through
     * onResume, and any other value shows an error toast. A null body and a failed request both do
     * nothing.
     */
    private fun checkLockedStatus() {
        Api.doPost(
            "user/locked",
            String::class.java,
            onSuccess = {
                it?.let { status ->
                    if (status == "") {
                        this.onResume()
                    } else {
                        ToastUtils2.showError("")
                    }
                }
            }, onFailed = {
            })
    }

    /**
     * With no stored gesture the user is sent to create one. Otherwise ValidatePasswordActivity
     * starts with the arguments 1 and true.
     */
    private fun openGesturePassword() {
        val gesture = CacheStore.getInstance().getString("_gesture_password")
        if (TextUtils.isEmpty(gesture)) {
            CreateGesturePasswordActivity.start(requireActivity())
        } else {
            ValidatePasswordActivity.start(requireActivity(), 1, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // After validation the stored gesture is read again. If it is empty, the key is
            // removed; otherwise the switch is set to checked.
            ValidatePasswordActivity.REQUEST_CODE -> {
                val gesture = CacheStore.getInstance().getString("_gesture_password")
                if (TextUtils.isEmpty(gesture)) {
                    clearGesturePassword()
                } else {
                    requireView().findViewById<ItemView>(R.id.itemLock).isChecked = true
                }
            }
            CreateGesturePasswordActivity.REQUEST_CODE -> {
                // A cancelled creation leaves the switch off. Any other result code turns it on.
                val noLock = resultCode == Activity.RESULT_CANCELED
                requireView().findViewById<ItemView>(R.id.itemLock).isChecked = !noLock
            }
        }
    }

    private fun clearGesturePassword() {
        // With the key gone, onVisibilityChanged and openGesturePassword both treat the lock as
        // off.
        CacheStore.getInstance().remove("_gesture_password")
    }

    private fun clearCache() {
        // Nothing is cleared until the user confirms in the dialog.
        ChangeRouteDialogFragment("清除缓存文件？",
            ""){
            // The confirm callback clears the WebView interceptor cache and the GSY player cache.
            // It then starts ClearCacheTask for the disk cache on a background thread.
            WebViewCacheInterceptorInst.getInstance().clearCache()
            CacheFactory.getCacheManager().clearCache(activity, null, null)
            ClearCacheTask().execute()

            // The video cache root is deleted here on the calling thread. The delete result is
            // only logged.
            val root = VideoCacheUtils.getCacheRootPath(context)
            val delete = FileUtils.delete(root)
            LogUtils.d("videoCacheRootPath = $root delete = $delete")
        }.show(childFragmentManager, "AlterDialogFragment")
    }

    /**
     * Measures the disk cache off the main thread, then adds it to the video cache size when it
     * reaches the main thread.
     */
    inner class CacheSizeTask : AsyncTask<Void, Int, String>() {

        override fun doInBackground(vararg params: Void): String {
            return DiskCacheUtils.getDiskCacheSizeString(activity)
        }

        override fun onPostExecute(s: String) {
            super.onPostExecute(s)
            // The user may have left before the size came; with the view gone there is no row.
            val root = view ?: return
            try {
                // Shows the integer part of the video cache size plus that of the disk cache size
                var size = FileUtils.getSize(VideoCacheUtils.getCacheRootPath(context))
                LogUtils.d("size = $size")

                var videoCacheSize = 0
                var diskCacheSize = 0
                // Only the text before the first dot is parsed, so any unit suffix is dropped. For
                // example, a video size of "3.40MB" and a disk size of "12.5MB" give 3 + 12 = 15.
                if (!TextUtils.isEmpty(size)) {
                    val cache = size.split(".")
                    videoCacheSize = Integer.parseInt(cache[0])
                }

                if (!TextUtils.isEmpty(s)) {
                    val cache = s.split(".")
                    diskCacheSize = Integer.parseInt(cache[0])
                }
                root.findViewById<ItemView>(R.id.item_clean_cache).rightText = (videoCacheSize+diskCacheSize).toString()
            } catch (e: Exception) {
                val size = FileUtils.getSize(VideoCacheUtils.getCacheRootPath(context))
                root.findViewById<ItemView>(R.id.item_clean_cache).rightText = "$size"
            }

        }
    }

    /**
     * Clears the disk cache in the background and returns the new size string. onPostExecute does
     * not read that string.
     */
    inner class ClearCacheTask : AsyncTask<Void, Int, String>() {

        override fun doInBackground(vararg params: Void): String {
            DiskCacheUtils.clearDiskCache(activity)
            return DiskCacheUtils.getDiskCacheSizeString(activity)
        }

        override fun onPostExecute(s: String) {
            super.onPostExecute(s)
            // On completion the loading indicator is dismissed, a toast is shown and the row text
            // is reset. The view? check skips the row when the view is already gone.
            DiskCacheUtils.dismissLoading(activity)
            com.blankj.utilcode.util.ToastUtils.showLong("")

            view?.findViewById<ItemView>(R.id.item_clean_cache)?.rightText = ""
        }
    }

    private fun requestSystemInfo() {
        // The request body carries the device ID, the fixed value "main" and NetConfig.firstLine.
        val srv = RequestSystemInfoBody(DeviceInfoUtils.getDeviceId(), "main", NetConfig.firstLine)
        Api.doPost(
            "system/info",
            SystemInfoBean::class.java, srv,
            onSuccess = {
                it?.let {
                    // A mandatory update takes precedence over an optional one. When neither flag
                    // is set, only an info toast is shown, and a failed request is silent.
                    if (it.isMustUpdate) {
                        showUpdateDialog(it, true)
                    } else if (it.isCanUpdate) {
                        showUpdateDialog(it, false)
                    } else {
                        ToastUtils2.showInfo("当前已是最新版本")
                    }
                }
            },
            onFailed = {
            }
        )
    }

    /**
     * The dialog offers two update paths. onAdvancedUpdate downloads from site_url through
     * ApkDownloadUtils, and onUpdateNow passes the whole bean to AppUpdater. A null
     * version_description is shown as an empty string.
     */
    private fun showUpdateDialog(systemInfoBean: SystemInfoBean, isMandatoryUpdate: Boolean) {
        val dialog = UpdateDialogFragment(systemInfoBean.version, isMandatoryUpdate,
            systemInfoBean.version_description ?: "",
            onAdvancedUpdate = {
                ApkDownloadUtils.downloader.download(requireContext(), systemInfoBean.site_url)
            },
            onUpdateNow = {
                AppUpdater.startUpdate(requireActivity(), systemInfoBean)
            },
            onDismissDialog = {
            })

        dialog.show(childFragmentManager, "updateDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ICON_POS_KEY = "iconPos"

        /**
         * Builds the fragment with an empty arguments Bundle.
         */
        fun newInstance() = MineFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}

/*
 * Lets the user change their nickname and avatar. It fills the nickname field and avatar from
 * userInfo2 and enables the save button once the trimmed text differs from the stored nickname. On
 * save it posts the new nickname and, on success, writes the updated userInfo2 back through
 * saveUserInfo. Every resume refetches user/info, caches the result under user_info2 and reloads
 * the avatar, and tapping the avatar opens AvatarActivity.
 */
package com.priveria.weipa.ui.edit_info

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.monter.changeavaterview.e
import com.priveria.framework.basedb.CacheStore
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.UserInfoBean
import com.priveria.weipa.utils.LogUtils2
import com.priveria.weipa.utils.clickWithTrigger
import kotlinx.android.synthetic.main.activity_edit_profile.*
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class EditActivity : BaseActivity() {


    companion object {
        const val TITLE_KEY: String = "title"
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, EditActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_profile

    override fun initView(savedInstanceState: android.os.Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(titleView, "编辑个人资料")
        initListeners()
        // Load avatar
        ImageLoader.loadAvatar(activity, userInfo2.img, iv_user_avatar)
        fillNick()
    }
    private var editing = false
    private fun initListeners() {
        iv_user_avatar.clickWithTrigger {
            AvatarActivity.start(this)
        }
        btn_save.clickWithTrigger {
            submitIfChanged()
        }
        et_nick.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // This only ever enables the button and never disables it again. After typing "Bob2"
            // and deleting back to "Bob" the button stays enabled, so submitIfChanged has to
            // repeat the comparison.
            override fun afterTextChanged(s: Editable?) {
                val current = et_nick.text?.trim().toString()
                if (current != userInfo2.nickname) {
                    btn_save.isEnabled = true
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from AvatarActivity, so an avatar changed
        // there shows up here. A null bean leaves both the cache and the image untouched.
        Api.doPost("user/info", UserInfoBean::class.java, onSuccess = { bean ->
            bean?.let {

                CacheStore.getInstance().put("user_info2", it)
                ImageLoader.loadAvatar(activity, userInfo2.img, iv_user_avatar)
            }


        })
    }

    private fun fillNick() {
        et_nick.setText(userInfo2.nickname)
    }

    private fun submitIfChanged() {
        val newNick = et_nick.text?.trim().toString()
        val oldNick = userInfo2.nickname
        // Compares the trimmed text, so " Bob " against a stored "Bob" counts as unchanged and
        // only a toast is shown.
        if (newNick == oldNick) {
            ToastUtils.showShort("您还没修改")
            return
        }
        updateUserInfo(newNick)
    }

    private fun updateUserInfo(newNick: String) {
        showLoading()
        // Only the nickname is sent and the response body is ignored. On failure the loading
        // indicator is hidden without a message, and the field keeps the typed value.
        Api.doPost("user/updateInfoBitch", String::class.java, hashMapOf("nickname" to newNick), { _ ->
            hideLoading()
            ToastUtils.showShort("更新成功")
            // The local user info is changed only after the server accepts the update, so a failed
            // request leaves it as it was.
            var bean= userInfo2
            bean.nickname=newNick
            saveUserInfo(bean)
        }, { e ->
            hideLoading()
        })
    }
    private fun showPictureDialog() {
        val dialogFragment = e.e_2().c { uri ->
            compressAvatar(uri.path)
        }.a()
        dialogFragment.show(supportFragmentManager, "select_picture_dialog")
    }

    /**
     * Writes into a "compress" folder under the external app cache, which is created first so
     * Luban has a target directory. Files of at most 100 KB are left as they are by ignoreBy,
     * alpha is kept, and empty paths or ".gif" files are excluded by the filter.
     */
    private fun compressAvatar(path: String?) {
        LogUtils2.log(TAG, "avatar $path")
        val targetPath = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + File.separator + "compress"
        FileUtils.createOrExistsDir(targetPath)
        Luban.with(this@EditActivity)
            .load(path)
            .ignoreBy(100)
            .setFocusAlpha(true)
            .setTargetDir(targetPath)
            .filter { path ->
                !TextUtils.isEmpty(path) && !path.lowercase(
                    Locale.getDefault()
                ).endsWith(".gif")
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                }

                override fun onError(e: Throwable) {
                }
            }).launch()
    }

}

/*
 * Edits the nickname and a personal intro of up to 100 characters, with a title that depends on
 * whether the caller marked the user as a creator. The fields start from userInfo2. Either text
 * watcher enables saving once its trimmed text differs from the stored value, and a counter tracks
 * the intro length. A pencil toggle and the nickname's focus changes both switch the underline and
 * icon through setEditMode. Saving posts both fields together and, on success, writes them into
 * userInfo2 via saveUserInfo. Each resume refetches user/info, caches it under user_info2 and
 * reloads the avatar.
 */
package com.priveria.weipa.ui.edit_info

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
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
import kotlinx.android.synthetic.main.activity_edit_uphost.*
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class EditUphostActivity : BaseActivity() {


    companion object {
        const val TITLE_KEY: String = "title"
        /**
         * Puts isCreator into the intent under TITLE_KEY, which creatorFlag reads back.
         */
        fun start(context: Context, isCreator: Boolean) {
            val intent = Intent(context, EditUphostActivity::class.java)
            intent.putExtra(TITLE_KEY, isCreator)
            context.startActivity(intent)
        }
    }

    /**
     * Read once, on first use. A missing extra gives false, and the comparison with true in
     * initView also treats a null intent as not a creator.
     */
    private val creatorFlag:Boolean?  by lazy {
        intent?.getBooleanExtra(TITLE_KEY, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_uphost

    override fun initView(savedInstanceState: android.os.Bundle?) {
        super.initView(savedInstanceState)
        if(creatorFlag==true){
            initTitleView(titleView, "编辑UP主资料")
        }else{
            initTitleView(titleView, "编辑个人资料")
        }

        initListeners()
        // Load avatar
        ImageLoader.loadAvatar(activity, userInfo2.img, iv_user_avatar)
        fillProfile()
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
            // Only ever enables the button, as the intro watcher does. submitIfChanged must
            // recheck both fields before sending.
            override fun afterTextChanged(s: Editable?) {
                val current = et_nick.text.trim().toString()
                if (current != userInfo2.nickname) {
                    btn_save.isEnabled = true
                }
            }
        })
        et_intro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The counter shows trimmed length, so typing "hi  " displays "2/100".
                    tvTextNum.text = "${it.trim().length}/100"
                }
                val current = et_intro.text.trim().toString()
                if (current != userInfo2.sign) {
                    btn_save.isEnabled = true
                }
            }
        })
        // editing is flipped only here. Turning it on focuses the nickname, puts the cursor at its
        // end, switches to edit mode and opens the keyboard. Turning it off clears focus, which
        // also fires the focus listener below with false.
        iv_edit.setOnClickListener {
            editing = !editing
            if (editing) {
                et_nick.requestFocus()
                et_nick.setSelection(et_nick.text.length)
                setEditMode(true)
                KeyboardUtils.showSoftInput()
            } else {
                et_nick.clearFocus()
                setEditMode(false)
            }
        }
        // Keeps the underline and icon in step with focus, so tapping straight into the field
        // shows edit mode without touching iv_edit.
        et_nick.setOnFocusChangeListener { _, hasFocus ->
            setEditMode(hasFocus)
        }
    }

    override fun onResume() {
        super.onResume()

        Api.doPost("user/info", UserInfoBean::class.java, onSuccess = { bean ->
            bean?.let {
                CacheStore.getInstance().put("user_info2", it)
                ImageLoader.loadAvatar(activity, userInfo2.img, iv_user_avatar)
            }
        })
    }

    /**
     * An empty sign shows a hint instead of text and leaves the counter at its layout default.
     */
    private fun fillProfile() {
        et_nick.setText(userInfo2.nickname)
        val  sign=userInfo2.sign
        if(sign.isEmpty()){
            et_intro.hint="填写个人简介，让更多人关注你"
        }else{
            et_intro.setText(userInfo2.sign)
            // This uses the untrimmed length, while the watcher uses the trimmed one. A stored
            // sign of "abc " first shows "4/100" but "3/100" after the next edit. setText above
            // already triggers the watcher.
            tvTextNum.text = "${userInfo2.sign.length}/100"

        }
    }

    /**
     * Edit mode shows the underline with the done icon; otherwise the line is hidden and the edit
     * icon returns.
     */
    private fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            line.visibility = View.VISIBLE
            iv_edit.setImageResource(R.drawable.ic_edit_done)
        } else {
            line.visibility = View.GONE
            iv_edit.setImageResource(R.drawable.ic_edit_profile)
        }
    }

    private fun submitIfChanged() {
        val newNick = et_nick.text.trim().toString()
        val newIntro = et_intro.text.trim().toString()
        val oldNick = userInfo2.nickname
        val oldIntro = userInfo2.sign
        // A save goes ahead when either trimmed field differs. For example, an unchanged nickname
        // "Bob" with an intro changed from "" to "hello" still sends both values.
        if (newNick == oldNick && newIntro == oldIntro) {
            ToastUtils.showShort("您还没修改")
            return
        }
        updateUserInfo(newNick, newIntro)
    }

    private fun updateUserInfo(newNick: String, newIntro: String) {
        showLoading()
        // Both fields are always sent, even if only one changed. On failure only the loading
        // indicator is hidden and the typed text stays.
        Api.doPost("user/updateInfoBitch", String::class.java, hashMapOf(
            "nickname" to newNick,
            "sign" to newIntro
        ), { _ ->
            hideLoading()
            ToastUtils.showShort("更新成功")
            // Mutates the object returned by userInfo2 and then hands it to saveUserInfo. This
            // happens only in the success callback.
            val old = userInfo2
            old.nickname = newNick
            old.sign = newIntro
            saveUserInfo(old)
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
     * Writes into a "compress" folder under the external app cache, which is created beforehand.
     * Luban keeps alpha, leaves files of at most 100 KB alone through ignoreBy, and excludes empty
     * or ".gif" paths through the filter.
     */
    private fun compressAvatar(path: String?) {
        LogUtils2.log(TAG, "avatar $path")
        val targetPath = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + File.separator + "compress"
        FileUtils.createOrExistsDir(targetPath)
        Luban.with(this@EditUphostActivity)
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

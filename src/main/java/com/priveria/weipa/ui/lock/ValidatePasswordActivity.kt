/*
 * Checks a drawn pattern against the one stored under CreateGesturePasswordActivity.GESTURE_KEY.
 * initView inflates the pad panel into the container, and each finished drag is joined into a
 * string and passed to validate. A match ends the activity with RESULT_OK. The close extra decides
 * whether a match also deletes the stored pattern and whether back closes the screen or only sends
 * the task to the background.
 */
package com.priveria.weipa.ui.lock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.priveria.framework.basedb.CacheStore
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.databinding.HpActivityValidateGesturePasswordBinding
import com.priveria.weipa.databinding.HpFragmentValidateGesturePasswordBinding

/**
 * 验证手势密码. close 为 true 时 (关闭手势锁) 验证通过后删除已存的手势; 否则是启动锁屏, 返回键退到后台.
 * 结果码 RESULT_OK 表示验证通过 (MineFragment 请求码 42).
 */
class ValidatePasswordActivity : BaseActivity() {

    private lateinit var panel: HpFragmentValidateGesturePasswordBinding
    /**
     * Lazy, so the intent is read on first use; a missing extra means false.
     */
    private val close by lazy { intent.getBooleanExtra(EXTRA_CLOSE, false) }

    override fun getLayoutId(): Int = R.layout.hp_activity_validate_gesture_password

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val binding = HpActivityValidateGesturePasswordBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        panel = HpFragmentValidateGesturePasswordBinding.inflate(layoutInflater, binding.container, true)
        panel.tvOtherValidate.visibility = View.GONE
        panel.tvHint.text = "请绘制手势密码"
        panel.lGestureView.setOnGestureFinishListener { cells ->
            validate(cells.joinToString(""))
        }
    }

    private fun validate(pattern: String) {
        if (pattern == CacheStore.getInstance().getString(CreateGesturePasswordActivity.GESTURE_KEY)) {
            if (close) {
                CacheStore.getInstance().remove(CreateGesturePasswordActivity.GESTURE_KEY)
            }
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // A miss keeps the screen open, and the red marks clear on the next touch because the
            // pad resets on ACTION_DOWN.
            panel.tvHint.text = "手势密码错误，请重新绘制"
            panel.lGestureView.showError()
        }
    }

    override fun onBackPressed() {
        if (close) {
            super.onBackPressed()
        } else {
            // As a lock, back must not finish this screen and uncover the one below, so the whole
            // task goes to the background with the lock still on top.
            moveTaskToBack(true)
        }
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_CLOSE = "close"
        const val REQUEST_CODE = 42

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, type: Int, close: Boolean = false) {
            val intent = Intent(activity, ValidatePasswordActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_CLOSE, close)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}

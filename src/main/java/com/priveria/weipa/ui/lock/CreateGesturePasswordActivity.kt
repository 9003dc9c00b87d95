/*
 * Runs a two-step pattern setup. Each finished drag on the pad arrives in onPatternDrawn. The
 * first valid pattern is held in firstPattern and shown on the small preview. A matching second
 * one is stored and ends the activity with RESULT_OK. The replay link calls restart to drop the
 * first pattern and begin again. Patterns are compared and stored as their cell indexes joined
 * into one string.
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
import com.priveria.weipa.databinding.HpActivityCreateGesturePasswordBinding

/**
 * 设置手势密码: 绘制一次, 再绘制一次确认, 两次一致时存入 CacheStore "_gesture_password".
 * 结果码 RESULT_OK 表示已设置 (MineFragment 请求码 100).
 */
class CreateGesturePasswordActivity : BaseActivity() {

    private lateinit var binding: HpActivityCreateGesturePasswordBinding
    /**
     * Null while the first drawing is awaited; otherwise it holds the pattern string that the
     * second drawing must equal.
     */
    private var firstPattern: String? = null

    override fun getLayoutId(): Int = R.layout.hp_activity_create_gesture_password

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Binds the view already placed under the content frame instead of inflating the layout
        // again.
        binding = HpActivityCreateGesturePasswordBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initTitleView(binding.vTitle, "设置手势密码")
        binding.tvReplay.visibility = View.INVISIBLE
        binding.tvReplay.setOnClickListener {
            restart()
        }
        binding.lGestureView.setOnGestureFinishListener { cells ->
            onPatternDrawn(cells)
        }
    }

    private fun onPatternDrawn(cells: List<Int>) {
        // Too short a drag is rejected in either step and does not change firstPattern, so a short
        // confirm attempt keeps the first pattern.
        if (cells.size < MIN_CELLS) {
            binding.tvSettingHint.text = "至少连接${MIN_CELLS}个点，请重新绘制"
            binding.lGestureView.showError()
            return
        }
        // Cells 0, 4, 8, 5 become "0485"; each index is a single digit, so the string keeps the
        // order without separators.
        val pattern = cells.joinToString("")
        val first = firstPattern
        if (first == null) {
            firstPattern = pattern
            binding.lDisplayView.setSelectedCells(cells)
            binding.tvSettingHint.text = "请再次绘制手势密码"
            binding.tvReplay.visibility = View.VISIBLE
            // The pad is cleared, so from now on the first pattern is visible only on the preview.
            binding.lGestureView.reset()
        } else if (first == pattern) {
            CacheStore.getInstance().put(GESTURE_KEY, pattern)
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            binding.tvSettingHint.text = "与上次绘制不一致，请重新绘制"
            binding.lGestureView.showError()
        }
    }

    private fun restart() {
        firstPattern = null
        binding.lDisplayView.setSelectedCells(emptyList())
        binding.tvSettingHint.text = "请绘制手势密码"
        binding.tvReplay.visibility = View.INVISIBLE
        binding.lGestureView.reset()
    }

    companion object {
        const val GESTURE_KEY = "_gesture_password"
        const val REQUEST_CODE = 100
        const val MIN_CELLS = 4

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, CreateGesturePasswordActivity::class.java), REQUEST_CODE)
        }
    }
}

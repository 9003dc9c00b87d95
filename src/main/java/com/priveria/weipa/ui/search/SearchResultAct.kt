/*
 * Shows results for one search key and lets the user search again on the same screen. The key and
 * typed flag arrive as intent extras, which initView copies into searchKey and isInput before
 * filling the box and running doSearch. doSearch checks for empty text, saves the key to history
 * and posts loadData 500 ms later. loadData passes the current searchKey and isInput to the single
 * resultFragment in fl_container, so later searches from the button or keyboard go to that same
 * fragment instead of opening another screen. Clearing the box closes the screen.
 */
package com.priveria.weipa.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.db.HistroySearchUtil
import com.priveria.weipa.ui.search.result.SearchResultFragment
import com.priveria.weipa.utils.click
import com.priveria.weipa.widget.ClearableEditText
import com.noober.background.view.BLImageView

/**搜索结果
 */
class SearchResultAct : BaseActivity() {
    companion object {
        const val EXTRA_SEARCH_KEY = "searchKey"
        const val EXTRA_IS_INPUT = "is_input"

        @JvmStatic
        fun start(context: Context, key: String, isInput: Boolean) {
            val intent = Intent(context, SearchResultAct::class.java).apply {
                putExtra(EXTRA_SEARCH_KEY, key)
                putExtra(EXTRA_IS_INPUT, isInput)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so every search updates the same fragment instance that initView places in fl_container.
     */
    private val resultFragment: SearchResultFragment by lazy { SearchResultFragment() }
    /**
     * Last accepted key; doSearch sets it and the delayed loadData reads it.
     */
    private var searchKey: String = ""
    /**
     * Starts from EXTRA_IS_INPUT; any later search from this screen sets it to true before calling
     * doSearch.
     */
    private var isInput = false

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        isInput = intent.getBooleanExtra(EXTRA_IS_INPUT, false)
        // When the extra is absent, toString on the null result gives the text "null", which is
        // non-empty and so is searched and saved.
        searchKey = intent.getStringExtra(EXTRA_SEARCH_KEY).toString()
        findViewById<ClearableEditText>(R.id.et_search).setText(searchKey)
        // Puts the cursor after the last character so further typing appends to the key.
        findViewById<ClearableEditText>(R.id.et_search).setSelection(searchKey.length)
        // The result load is posted with a delay, so it runs after initView returns and the fragment
        // call below has already run.
        doSearch(searchKey)
        initListener()
        FragmentUtils.add(supportFragmentManager, resultFragment, R.id.fl_container)
    }

    private fun initListener() {
        // When the box reports its text cleared, this screen finishes rather than searching on
        // empty text.
        findViewById<ClearableEditText>(R.id.et_search).setOnTextClearedListener {
            finish()
        }

        findViewById<ImageView>(R.id.ivBack).click {
            onBackPressed()
        }

        findViewById<BLImageView>(R.id.tvSearch).click {
            val key = findViewById<ClearableEditText>(R.id.et_search).text.toString()
            isInput = true
            doSearch(key)
        }

        findViewById<ClearableEditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener doSearch(v, actionId, event)
        }

        KeyboardUtils.registerSoftInputChangedListener(activity) {
            dispatchEventBottomKeyBoardHeightChange(it)
        }

        findViewById<ClearableEditText>(R.id.et_search).setOnFocusChangeListener { v, hasFocus ->
            dispatchEventSearchFocused(hasFocus)
        }
    }

    /**
     * 键盘事件监听
     */
    private fun doSearch(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val key = findViewById<ClearableEditText>(R.id.et_search).text.toString()
                isInput = true
                doSearch(key)
                return true
            }
        }
        return false
    }

    private fun dispatchEventBottomKeyBoardHeightChange(keyBoardHeight: Int){
        //键盘隐藏，取消焦点
        if (keyBoardHeight==0){
            findViewById<ClearableEditText>(R.id.et_search).clearFocus()
        }
    }

    private fun dispatchEventSearchFocused(hasFocus : Boolean) {
        findViewById<ClearableEditText>(R.id.et_search).isCursorVisible = hasFocus
    }

    private fun doSearch(key: String) {
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("输入搜索关键字呢")
            return
        }
        searchKey = key
        HistroySearchUtil.save(key)
        // Each call posts its own delayed run, and loadData reads searchKey when it runs, not when
        // posted: searching "a" then "b" 200 ms later makes both runs pass "b".
        findViewById<ClearableEditText>(R.id.et_search).postDelayed( {
            loadData()
        }, 500L)

    }

    private fun loadData() {
        resultFragment.updateKey(searchKey, isInput)
    }

}

/*
 * Runs the search entry screen: a history list, a suggestion fragment placed in
 * fragment_container, and a search box. A search starts from the search button, the keyboard's
 * search action or a tapped history entry. search rejects empty text with a toast, saves the key
 * to history, hides the keyboard and opens SearchResultAct with the key and whether it was typed.
 * Clearing history wipes storage and then rereads it so the list matches. When the keyboard
 * closes, the box loses focus, and the focus listener then hides its cursor.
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
import com.priveria.weipa.ui.search.result.SearchSuggestFragment
import com.priveria.weipa.ui.search.view.HistorySearchListener
import com.priveria.weipa.ui.search.view.HistorySearchView
import com.priveria.weipa.utils.click
import com.priveria.weipa.widget.ClearableEditText
import com.noober.background.view.BLImageView

/**搜索
 */
class SearchAct : BaseActivity() {
    /**
     * Launches the screen with no extras; its content comes from history storage and the
     * suggestion fragment.
     */
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initHistoryView()
        FragmentUtils.add(supportFragmentManager, SearchSuggestFragment.newInstance(), R.id.fragment_container)
        initListener()
    }

    private fun initHistoryView() {
        refreshHistoryData()
        findViewById<HistorySearchView>(R.id.history_search_view).setHistorySearchViewListener(object :
            HistorySearchListener {
            override fun onClearHistory() {
                // Storage is emptied first so the refresh below reads an empty list and the view
                // shows no entries.
                HistroySearchUtil.removeALL()
                refreshHistoryData()
            }

            override fun onHistoryClick(key: String?) {
                // Null keys are ignored; a tapped entry opens results with isInputMode false.
                key?.let {
                    search(it, false)
                }
            }

        })
    }

    private fun refreshHistoryData() {
        val searchHistories = HistroySearchUtil.getSearchHistories()
        findViewById<HistorySearchView>(R.id.history_search_view).setHistories(searchHistories)
    }

    private fun initListener() {

        findViewById<ImageView>(R.id.ivBack).click {
            onBackPressed()
        }

        findViewById<BLImageView>(R.id.tvSearch).click {
            val key = findViewById<ClearableEditText>(R.id.et_search).text.toString()
            search(key, true)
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
        // Only the IME search action is consumed; other actions return false and keep their
        // default handling.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val key = findViewById<ClearableEditText>(R.id.et_search).text.toString()
                search(key, true)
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

    private fun search(key: String, isInputMode: Boolean) {
        // TextUtils.isEmpty rejects only null or zero-length text, so a key made of spaces passes,
        // is saved and is searched.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("输入搜索关键字呢")
            return
        }
        HistroySearchUtil.save(key)
        KeyboardUtils.hideSoftInput(activity)
        // isInputMode travels as EXTRA_IS_INPUT: true from the button or keyboard action, false
        // from a history tap.
        SearchResultAct.start(activity, key, isInputMode)
    }
}

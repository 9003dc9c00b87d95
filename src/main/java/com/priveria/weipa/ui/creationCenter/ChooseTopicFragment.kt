/*
 * Lets the user pick a topic from a paged, searchable list loaded from movie/selectTopic, then
 * sends the chosen TopicItem over the event bus and closes the host activity. All loads share two
 * fields, currentPage and searchWords. A search, clearing the field or pull-to-refresh sets the
 * page back to 1 before calling loadData, while load-more raises it first. The loadData callbacks
 * read currentPage again to decide between replacing and appending. initView wires the listeners
 * and the adapter, shows the loading state, and then starts the first load with page 1 and no
 * search words.
 */
package com.priveria.weipa.ui.creationCenter

import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.model.TopicItem
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.utils.click
import kotlinx.android.synthetic.main.frg_choose_topic.*

class ChooseTopicFragment : BaseFragment2() {

    // Trimmed text of the last submitted search, sent as search_words; it stays empty until a
    // search is submitted and goes back to empty when the field is cleared.
    private var searchWords: String = ""
    // Page number sent with each request, starting at 1; the response callbacks also read it to
    // choose between replacing and appending.
    private var currentPage = 1


    override fun getLayoutId(): Int {
        return R.layout.frg_choose_topic
    }

    override fun onClick(v: View?) {

    }

    override fun initView(view: View) {
        setupSearchListeners()
        setupRefresh()
        setupRecyclerView()
        // Both loadData callbacks end this loading state with hideLoading().
        setStatusLoading(refresh_layout)
        loadData()
    }

    private fun setupSearchListeners() {
        // Only the keyboard's search action is consumed (returns true); any other action returns
        // false so its default handling still runs.
        et_search_uphost.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetPageAndSearch()
                KeyboardUtils.hideSoftInput(hostActivity)
                true
            } else false
        }

        // Clearing reloads page 1 with an empty searchWords directly rather than reading the
        // field's text.
        et_search_uphost.setOnTextClearedListener {
            KeyboardUtils.hideSoftInput(hostActivity)
            currentPage = 1
            searchWords = ""
            loadData()
        }

        iv_search.click {
            resetPageAndSearch()
            KeyboardUtils.hideSoftInput(hostActivity)
        }
        // 设置键盘监听
        KeyboardUtils.registerSoftInputChangedListener(hostActivity) {
            // A keyboard height of 0 means it was hidden, so the field drops focus and the focus
            // listener below then hides the cursor.
            if (it == 0) et_search_uphost.clearFocus()
        }

        // 设置焦点监听
        et_search_uphost.setOnFocusChangeListener { _, hasFocus ->
            et_search_uphost.isCursorVisible = hasFocus
        }
    }

    private fun resetPageAndSearch() {
        currentPage = 1
        // Whitespace-only input trims to an empty string, so "  " searches the same as no words.
        searchWords = et_search_uphost.text.toString().trim()
        loadData()
    }

    private fun setupRecyclerView() {
        recycler_view.adapter = getTopicAdapter()
    }

    private fun setupRefresh() {
        refresh_layout.setOnRefreshListener {
            currentPage = 1
            loadData()
        }

        refresh_layout.setOnLoadMoreListener {
            // Raised before loadData so the request carries the next page, e.g. 2 after the first
            // page has loaded.
            currentPage++
            loadData()
        }
    }

    private fun loadData() {
        val map = HashMap<String, String>()
        map["page"] = currentPage.toString()
        map["search_words"] = searchWords
        Api.doPostToArray("movie/selectTopic", TopicItem::class.java, map, {

            hideLoading()
            // Both finish calls run whichever gesture started the load; ?. skips them if
            // refresh_layout is null.
            refresh_layout?.finishRefresh()
            refresh_layout?.finishLoadMore()

            // A null result leaves the list as it is; only the loading and refresh states above
            // are reset.
            it?.let {
                // Page 1 replaces the list, and an empty page 1 clears it and shows the empty
                // view. Later pages append, and an empty later page adds nothing and calls
                // refresh_layout.finishLoadMoreWithNoMoreData().
                if (currentPage == 1) {
                    if (it.isEmpty()) {
                        getTopicAdapter().setNewInstance(null)
                        getTopicAdapter().setEmptyView(R.layout.empty_view)
                    } else {
                        getTopicAdapter().setList(it)
                    }
                } else {
                    if (it.isEmpty()) {
                        refresh_layout.finishLoadMoreWithNoMoreData()
                    } else {
                        getTopicAdapter().addData(it)
                    }
                }
            }
        }, {
            hideLoading()
            refresh_layout?.finishRefresh()
            refresh_layout?.finishLoadMore()
            // A failed later page is asked for again by the next load-more.
            if (currentPage > 1) currentPage--
        })
    }

    // Created on first use through getTopicAdapter, so setupRecyclerView and the loadData
    // callbacks work on one shared instance. A tap posts that row's TopicItem under
    // RefreshEvent.choose_topic and closes the host activity, so each opening returns at most one
    // topic.
    private val adapterLazy by lazy {
        TopicAdapter().apply {
            setOnItemClickListener { adapter, _, i ->
                val item = adapter.data[i] as TopicItem
                EventBusHelper.post(RefreshEvent(RefreshEvent.choose_topic, item))
                hostActivity.finish()
            }
        }
    }


    private fun getTopicAdapter(): TopicAdapter {
        return adapterLazy
    }
}

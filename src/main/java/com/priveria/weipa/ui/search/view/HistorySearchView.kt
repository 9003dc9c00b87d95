/*
 * A FrameLayout that inflates the search-history layout into itself and lists keywords with
 * TextRowAdapter. Taps on a row and on the rubbish icon go only to the HistorySearchListener set
 * last. The view changes nothing itself, so after clearing, the owner must call setHistories again
 * to hide it.
 */
package com.priveria.weipa.ui.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.priveria.weipa.databinding.ViewSearchHistoryBinding

/**
 * 搜索历史: 关键字列表 (点一条即按它搜索) 和清空按钮. 没有历史时整块隐藏.
 */
class HistorySearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout to this view while it is constructed, before init wires it up.
     */
    private val binding = ViewSearchHistoryBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: HistorySearchListener? = null

    private val historyAdapter = TextRowAdapter()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, _, position ->
            listener?.onHistoryClick(historyAdapter.getItem(position))
        }
        binding.ivRubbish.setOnClickListener {
            listener?.onClearHistory()
        }
    }

    fun setHistorySearchViewListener(listener: HistorySearchListener) {
        this.listener = listener
    }

    fun setHistories(histories: List<String>?) {
        historyAdapter.setList(histories)
        // A null or empty list hides the whole view; one or more entries make it visible again.
        visibility = if (histories.isNullOrEmpty()) GONE else VISIBLE
    }
}

/*
 * Callbacks from HistorySearchView: a tap on the clear button and a tap on one history keyword.
 */
package com.priveria.weipa.ui.search.view

interface HistorySearchListener {
    fun onClearHistory()
    fun onHistoryClick(key: String?)
}

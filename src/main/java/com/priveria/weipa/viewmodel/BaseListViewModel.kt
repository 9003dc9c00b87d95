/*
 * Base for list screens: subclasses implement fetch to request data, then clear the loading flag
 * and publish the results to items.
 */
package com.priveria.weipa.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseListViewModel<T> : ViewModel() {
    // 状态流管理
    private val _loadingState = MutableStateFlow(false)
    /**
     * Read-only view of the flag; only setLoading changes its value.
     */
    val loadingState: StateFlow<Boolean> get() = _loadingState

    fun setLoading(isLoading: Boolean) {
        _loadingState.value = isLoading
    }

    val items = MutableLiveData<MutableList<T>>()

    abstract fun fetch(params: Map<String, Any?>)
}

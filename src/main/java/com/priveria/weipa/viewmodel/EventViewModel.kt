/*
 * Holds one untyped LiveData, created lazily without synchronization on first access.
 */
package com.priveria.weipa.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode

class EventViewModel : ViewModel() {
    val eventData by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Any>()
    }
}

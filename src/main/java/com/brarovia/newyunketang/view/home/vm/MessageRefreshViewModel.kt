/*
 * A LiveData flag whose observers get the latest value again when they start observing.
 */
package com.brarovia.newyunketang.view.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Tells every message list of the activity to reload.
 */
class MessageRefreshViewModel : ViewModel() {
    val refreshData = MutableLiveData<Boolean>()
}

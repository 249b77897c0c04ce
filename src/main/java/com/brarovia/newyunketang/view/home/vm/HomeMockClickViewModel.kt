/*
 * Holds the last home click meant for the me tab.
 */
package com.brarovia.newyunketang.view.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Home entries that stand for a click in the "me" tab: 0 my VIP, 1 distribution.
 */
class HomeMockClickViewModel : ViewModel() {
    /**
     * MainActivity reacts to any posted value, not to which one.
     */
    val mockClickData = MutableLiveData<Int>()
}

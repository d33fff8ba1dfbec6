/*
 * Exposes a read-only LiveData; setData writes through setValue, which needs the main thread.
 */
package com.milania.common.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LiveDataHolder<T> {

    private val mutableData = MutableLiveData<T>()
    val dataLD: LiveData<T> = mutableData

    fun setData(value: T) {
        mutableData.value = value
    }
}

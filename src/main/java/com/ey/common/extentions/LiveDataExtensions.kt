package com.ey.common.extentions

import androidx.lifecycle.LiveData

/** Calls [onChanged] with every value the LiveData takes, the current one first. */
fun <T> LiveData<T>.observeLiveData(onChanged: (T?) -> Unit) {
    observeForever { onChanged(it) }
}

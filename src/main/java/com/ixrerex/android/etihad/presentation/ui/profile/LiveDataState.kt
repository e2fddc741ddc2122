package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The current value of a LiveData, recomposing on each new value while in composition: what
 * observeAsState of compose-runtime-livedata does (that library is not on the class path).
 */
@Composable
internal fun <T> LiveData<T>.valueAsState(): T? =
    produceState(initialValue = value, this) {
        val observer = Observer<T> { value = it }
        observeForever(observer)
        awaitDispose { removeObserver(observer) }
    }.value

/*
 * Observer that unwraps each Event and calls the action only when getContentIfNotHandled returns a
 * non-null value.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import androidx.lifecycle.Observer
import com.ixrerex.android.etihad.freamwork.common.Event

class ObserveEventObserver<T>(private val action: (value: T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let { value ->
            action(value)
        }
    }
}

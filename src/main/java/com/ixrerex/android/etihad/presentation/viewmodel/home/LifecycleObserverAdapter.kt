/*
 * Adapts a lambda to a LiveData Observer. Adapters built from the same lambda compare and hash as
 * equal.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import androidx.lifecycle.Observer

private class LifecycleObserverAdapter(
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    // Adapters wrapping the same callback are equal.
    override fun equals(other: Any?): Boolean =
        other is LifecycleObserverAdapter && callback == other.callback

    /**
     * The hash follows the callback so that it stays consistent with equals.
     */
    override fun hashCode(): Int = callback.hashCode()
}

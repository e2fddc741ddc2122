/*
 * Wraps LogoutStateObserver as a LiveData Observer whose equality and hash depend on the wrapped
 * function, so any two adapters compare equal.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LogoutStateObserverAdapter : Observer<Boolean>, FunctionAdapter {
    private val observer = LogoutStateObserver

    override fun getFunctionDelegate(): Function<*> = observer

    override fun equals(other: Any?): Boolean =
        when (other) {
            // Only another Observer that is also a FunctionAdapter can be equal, and its delegate
            // is then compared with the shared object.
            !is Observer<*> -> false
            !is FunctionAdapter -> false
            else -> observer == other.getFunctionDelegate()
        }

    override fun hashCode(): Int = observer.hashCode()

    override fun onChanged(isLoggedOut: Boolean) {
        observer(isLoggedOut)
    }
}

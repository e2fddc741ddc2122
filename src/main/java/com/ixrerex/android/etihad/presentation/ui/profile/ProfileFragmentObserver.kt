/*
 * Adapts a Kotlin function to a lifecycle Observer by passing each changed value to that function.
 * Equality and the hash code follow the wrapped function, so two adapters around the same function
 * count as the same observer.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileFragmentObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.`invoke`(value)
    }

    override fun equals(other: Any?): Boolean {
        var isEqual: Boolean = true
        if (other !is Observer<*> || other !is FunctionAdapter) {
            isEqual = false
        } else {
            isEqual = function == other.getFunctionDelegate()
        }
        return isEqual
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}

package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A subclass of [Observer] used to wrap a lambda expression or function reference in a class.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(
        value: T,
    ) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal when the other object is also an adapting observer wrapping an equal function. This
     * lets a fresh wrapper of the same function match a registered observer.
     */
    override fun equals(other: Any?): Boolean {
        var result: Boolean
        result = if (other !is androidx.lifecycle.Observer<*> || other !is FunctionAdapter) {
            false
        } else {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return result
    }

    /**
     * Consistent with equals, since both use the wrapped function.
     */
    override fun hashCode(): Int = this.function.hashCode()
}

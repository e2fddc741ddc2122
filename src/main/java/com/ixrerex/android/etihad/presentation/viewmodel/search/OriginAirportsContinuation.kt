/*
 * Resumes getOriginAirports. invokeSuspend stores the resumed value in result, sets the top bit of
 * label, and calls getOriginAirports again, passing only this continuation.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class OriginAirportsContinuation(private val viewModel: OnDSearchViewModel,
                                         completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var cachedViewModel: OnDSearchViewModel? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.getOriginAirports(this)
    }
}

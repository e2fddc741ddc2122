/*
 * Resumes swapAirportCode. Its fields can hold the origin airport, the destination, a swap flag, a
 * view model and search data. invokeSuspend stores the resumed value, sets the top bit of label,
 * and calls swapAirportCode with this continuation.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.model.feature.search.SearchData
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

private class SwapAirportCodeContinuation(private val viewModel: OnDSearchViewModel,
                                          completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var cachedViewModel: OnDSearchViewModel? = null
    var originAirport: Airport? = null
    var destinationAirport: Destination? = null
    /**
     * Ref.BooleanRef is a mutable box, so every holder of this reference sees a change to the
     * flag.
     */
    var swapped: Ref.BooleanRef? = null
    var model: OnDSearchViewModel? = null
    var searchData: SearchData? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.swapAirportCode(this)
    }
}

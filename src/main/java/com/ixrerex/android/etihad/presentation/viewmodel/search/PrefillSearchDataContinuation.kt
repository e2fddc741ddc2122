/*
 * Resumes prefillSearchDataForCalendar. Its fields can hold an airport code, a currency, the
 * selected departure date, the selected price, a resource and the resumed result. invokeSuspend
 * stores the result and sets the top bit of label before calling again.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import org.threeten.bp.LocalDate

private class PrefillSearchDataContinuation(private val viewModel: OnDSearchViewModel,
                                            completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var cachedViewModel: OnDSearchViewModel? = null
    var airportCode: String? = null
    var currency: Any? = null
    var selectedDepartureDate: LocalDate? = null
    var selectedPricePerDay: Any? = null
    var resource: Any? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // All five leading arguments are passed as null, so any values the call needs must come
        // from this continuation.
        return viewModel.prefillSearchDataForCalendar(null, null, null, null, null, this)
    }
}

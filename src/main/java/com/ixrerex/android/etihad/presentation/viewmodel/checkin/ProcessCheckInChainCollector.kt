package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by processCheckIn: resets the submitting flag and, when the result data is true,
 * continues with the process check-in call.
 */
internal class ProcessCheckInChainCollector(
    private val viewModel: CheckInViewModel,
    private val bookingReference: String,
    private val reloadOnSuccess: Boolean
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Reset on every emission, failures included.
        viewModel.isSubmittingContact.value = false
        // Only data exactly true proceeds; null, false or other data stop here.
        if (value.data == true) viewModel.callProcessCheckInApi(bookingReference, reloadOnSuccess)
    }
}

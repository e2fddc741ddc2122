/*
 * Forwards every emitted unpaid-ancillaries Resource unchanged into the view model's
 * journeyResetState. Each emission overwrites the previous one, whatever its state.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import kotlinx.coroutines.flow.FlowCollector

internal class UnpaidCollector(private val viewModel: CheckInViewModel) : FlowCollector<com.ey.model.api.Resource<com.ey.model.feature.checkin.ancillary.UnPaidAncillariesResponse>> {
    override suspend fun emit(value: com.ey.model.api.Resource<com.ey.model.feature.checkin.ancillary.UnPaidAncillariesResponse>) {
        viewModel.journeyResetState.value = value
    }
}

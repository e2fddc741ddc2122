/*
 * Sends one seat change for a passenger and suspends until the repository flow finishes, returning
 * its final resource.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.model.feature.checkin.seatMap.UpdateSeatRequest
import com.ey.model.feature.checkin.seatMap.UpdateSeatResponse
import kotlinx.coroutines.CoroutineScope

internal class UpdateSeatAction(
    private val viewModel: SeatMapViewModel,
    private val passenger: SeatMapPassenger,
) : suspend (CoroutineScope) -> Resource<UpdateSeatResponse>? {
    override suspend operator fun invoke(scope: CoroutineScope): Resource<UpdateSeatResponse>? {
        var response: Resource<UpdateSeatResponse>? = null
        // Missing journey or seat identifiers are sent as empty strings, and the request flag is
        // true only when the seat is marked exit-row suitable.
        val result = viewModel.seatMapRepository.updateSeat(
            journeyElementId = passenger.journeyElementId.orEmpty(),
            journeyId = passenger.journeyId.orEmpty(),
            newSeatNumber = passenger.seat?.seatNumber.orEmpty(),
            updateSeatRequest = UpdateSeatRequest(passenger.seat?.isExitRowSuitable == true),
        )
        // Keep the last emitted resource
        result.collect {
            response = it
        }
        // Null when the flow completes without emitting.
        return response
    }
}

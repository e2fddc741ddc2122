/*
 * Declares the seat map data contract: loading a flight's seat map within a journey and changing a
 * seat, each result reported as a Flow of Resource states.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn.seatMap

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.seatMap.SeatMapResponse
import com.ey.model.feature.checkin.seatMap.UpdateSeatRequest
import com.ey.model.feature.checkin.seatMap.UpdateSeatResponse
import kotlinx.coroutines.flow.Flow

interface SeatMapRepository {
    suspend fun fetchSeatMap(journeyId: String, flightId: String): Flow<Resource<SeatMapResponse>>
    /**
     * The journey element id, journey id and new seat number are passed separately from the
     * request body.
     */
    suspend fun updateSeat(
        journeyElementId: String,
        journeyId: String,
        newSeatNumber: String,
        updateSeatRequest: UpdateSeatRequest
    ): Flow<Resource<UpdateSeatResponse>>
}

/*
 * Implements the seat map repository by passing each request to the seat map API service. Each
 * method waits on the Retrofit call with awaitResponse and hands the response to safeApiCall, and
 * the method returns whatever safeApiCall produces.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin.seatMap

import com.ey.model.feature.checkin.seatMap.UpdateSeatRequest
import com.ey.network.apiservice.SeatMapApiService
import com.ey.resources.utils.safeApiCall
import com.ixrerex.android.etihad.domain.repository.checkIn.seatMap.SeatMapRepository
import retrofit2.awaitResponse

class SeatMapRepositoryImpl(private val seatMapApiService: SeatMapApiService) : SeatMapRepository {
    override suspend fun fetchSeatMap(pnr: String, flightNumber: String) = safeApiCall {
        seatMapApiService.getSeatMap(pnr, flightNumber).awaitResponse()
    }

    /**
     * The values pnr, flightNumber, passengerId and body are forwarded in that order without any
     * changes, and this method does not check any of them.
     */
    override suspend fun updateSeat(pnr: String, flightNumber: String, passengerId: String, body: UpdateSeatRequest) = safeApiCall {
        seatMapApiService.updateSeat(pnr, flightNumber, passengerId, body).awaitResponse()
    }
}

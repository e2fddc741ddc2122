/*
 * Reads the seat map for one flight in a journey and changes a seat, both as unstarted Calls with
 * no header map. encoded = false, the default, makes Retrofit percent-encode each query and path
 * value.
 */
package com.ey.network.apiservice

import com.ey.model.feature.checkin.seatMap.SeatMapResponse
import com.ey.model.feature.checkin.seatMap.UpdateSeatRequest
import com.ey.model.feature.checkin.seatMap.UpdateSeatResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SeatMapApiService {

    @GET("ey-ssci-bff-seatmap/manage-seat/v1/get")
    fun getSeatMap(
        @Query(value = "journeyId", encoded = false) journeyId: String,
        @Query(value = "flightId", encoded = false) flightId: String
    ): Call<SeatMapResponse>

    /**
     * The new seat number is a path segment, so 12A yields .../{journeyElementId}/{journeyId}/12A,
     * and the body carries the rest of the update.
     */
    @POST("ey-ssci-bff-seatmap/manage-seat/v1/update/{journeyElementId}/{journeyId}/{newSeatNumber}")
    fun updateSeat(
        @Path(value = "journeyElementId", encoded = false) journeyElementId: String,
        @Path(value = "journeyId", encoded = false) journeyId: String,
        @Path(value = "newSeatNumber", encoded = false) newSeatNumber: String,
        @Body updateSeatRequest: UpdateSeatRequest
    ): Call<UpdateSeatResponse>
}

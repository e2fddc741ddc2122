/*
 * Searches flights with optional filters, fetches one flight by identifier, and patches that
 * flight. Every call returns a NetResult, and the identifier goes into the path.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.data.network.openapimodels.UpdateFlightRequestBody
import org.threeten.bp.Instant
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface FlightStatusService {

    @GET("/flights")
    suspend fun getListFlights(
        @Query("flightNumber") flightNumber: String?,
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("departureTimeAfter") departureTimeAfter: Instant?,
        @Query("departureTimeBefore") departureTimeBefore: Instant?
    ): NetResult<List<FlightInfo>>

    @GET("/flights/{identifier}")
    suspend fun getFlight(@Path("identifier") identifier: String): NetResult<FlightInfo>

    /**
     * The same identifier used by getFlight goes in the path, and the UpdateFlightRequestBody is
     * sent as the PATCH body.
     */
    @PATCH("/flights/{identifier}")
    suspend fun updateFlight(
        @Path("identifier") identifier: String,
        @Body body: UpdateFlightRequestBody
    ): NetResult<Unit>
}

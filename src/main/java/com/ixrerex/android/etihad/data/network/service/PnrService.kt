/*
 * Creates, lists, reads, updates and deletes itineraries, and also reads one flight. Every call
 * returns a NetResult.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.AddItineraryRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.Job
import com.ixrerex.android.etihad.data.network.openapimodels.UpdateItineraryRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface PnrService {
    /**
     * Creating an itinerary answers with a Job, not with the Itinerary itself.
     */
    @POST("/itineraries")
    suspend fun addItinerary(
        @Body pnrRequest: AddItineraryRequestBody
    ): NetResult<Job>

    @GET
    suspend fun getItineraryAfterJob(
        @Url url: String
    ): NetResult<Itinerary>

    @GET("/itineraries")
    suspend fun getItineraries(): NetResult<List<Itinerary>>

    @GET("/itineraries/{id}")
    suspend fun getItinerary(@Path("id") id: String): NetResult<Itinerary>

    /**
     * The id selects the itinerary in the path, and the UpdateItineraryRequestBody is sent as the
     * PATCH body. Success carries no payload.
     */
    @PATCH("/itineraries/{id}")
    suspend fun updateItinerary(
        @Path("id") id: String,
        @Body request: UpdateItineraryRequestBody
    ): NetResult<Unit>

    /**
     * Deletes by id with no request body.
     */
    @DELETE("/itineraries/{id}")
    suspend fun requestRemoveItinerary(@Path("id") id: String): NetResult<Unit>

    /**
     * Uses the same /flights/{id} path as FlightStatusService.getFlight, and both return a
     * FlightInfo.
     */
    @GET("/flights/{flightId}")
    suspend fun getFlightInfo(@Path("flightId") id: String): NetResult<FlightInfo>
}

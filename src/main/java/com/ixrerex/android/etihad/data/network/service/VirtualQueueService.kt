/*
 * Lists the queues of one itinerary, with the path resolved under the base URL's path.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.openapimodels.Queue
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VirtualQueueService {
    /**
     * Response keeps the HTTP status visible to the caller.
     */
    @GET("itineraries/{id}/queues")
    suspend fun getItinerary(@Path("id") id: String): Response<List<Queue>>
}

/*
 * Wraps the ancillary back end for a check-in journey: fetch the catalogue for one journey
 * element, add a list of services, and remove one service by id. Each method returns an unstarted
 * Call that the caller executes or enqueues once. Headers come only from the caller's map, and
 * Retrofit rejects a null key or value in it.
 */
package com.ey.network.apiservice

import com.ey.model.feature.ancillary.AncillaryCatalogueRequest
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.checkin.ancillary.AncillaryAddServiceRequest
import com.ey.model.feature.checkin.ancillary.PostAncillaryResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AncillaryServices {

    @POST("ey-ssci-bff-ancillaries/ancillaries/v1/ancillary-catalogue")
    fun getAncillaryCatalogue(
        @Query("journeyId") journeyId: String,
        @Query("journeyElementId") journeyElementId: String,
        @Body requestBody: AncillaryCatalogueRequest,
        @HeaderMap headers: Map<String, String>
    ): Call<AncillaryResponse>

    /**
     * The fixed header declares the list body as JSON, while the journey id goes in the path
     * rather than the query as in the catalogue call.
     */
    @Headers("Content-Type: application/json")
    @POST("ey-ssci-bff-ancillaries/ancillaries/v1/services/{journeyId}")
    fun postAncillaryService(
        @Path("journeyId") journeyId: String,
        @Body requestBody: List<AncillaryAddServiceRequest>,
        @HeaderMap headers: Map<String, String>
    ): Call<PostAncillaryResponse>

    /**
     * Call<Void> has no body to read, so success is judged by the response code alone.
     */
    @DELETE("ey-ssci-bff-ancillaries/ancillaries/v1/services/{journeyId}/{serviceId}")
    fun deleteAncillaryService(
        @Path("journeyId") journeyId: String,
        @Path("serviceId") serviceId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<Void>
}

/*
 * Reads the list of consent profiles and sends one profile back as a PATCH, with both results
 * wrapped in NetResult.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ConsentsService {

    @GET("/consents")
    suspend fun getConsents(): NetResult<List<ConsentProfile>>

    /**
     * The whole ConsentProfile object is sent as the PATCH body, and success carries no payload.
     */
    @PATCH("/consents")
    suspend fun patchConsents(
        @Body body: ConsentProfile
    ): NetResult<Unit>
}

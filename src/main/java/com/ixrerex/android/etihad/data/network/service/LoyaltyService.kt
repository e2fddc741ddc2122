/*
 * Attaches, reads and deletes a loyalty profile. All three calls use the same /loyalty path and
 * differ only by HTTP method.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.AttachLoyaltyProfileRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.LoyaltyProfile
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoyaltyService {
    /**
     * sensorData must be a non-null String and is sent as the X-acf-sensor-data header alongside
     * the request body.
     */
    @POST("/loyalty")
    suspend fun postLoyaltyRequest(
        @Header("X-acf-sensor-data") sensorData: String,
        @Body pnrRequest: AttachLoyaltyProfileRequestBody
    ): NetResult<Unit>

    @GET("/loyalty")
    suspend fun getLoayltyProfile(): NetResult<LoyaltyProfile>

    /**
     * Takes no identifier and sends no body.
     */
    @DELETE("/loyalty")
    suspend fun deleteLoyaltyProfile(): NetResult<Unit>
}

/*
 * Posts a request body to a URL given by the caller and returns the raw Retrofit Response.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.plusgrade.PlusgradeRequestBody
import com.ixrerex.android.etihad.data.network.plusgrade.PlusgradeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PlusgradeService {
    /**
     * The fixed Accept header asks for JSON. Because the return type is Response, non-2xx statuses
     * come back as values to inspect rather than as exceptions.
     */
    @POST
    @Headers("Accept:application/json")
    suspend fun plusgradeRequest(
        @Url urlString: String,
        @Body body: PlusgradeRequestBody
    ): Response<PlusgradeResponse>
}

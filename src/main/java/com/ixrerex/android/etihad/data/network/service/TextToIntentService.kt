/*
 * Sends text to a URL given by the caller and returns the parsed intent response.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.openapimodels.TextToIntentResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface TextToIntentService {

    /**
     * The key travels in the query string. Because the return type is the body itself, a non-2xx
     * reply throws from this suspend call.
     */
    @GET
    suspend fun getProcessedText(
        @Url url: String,
        @Query("verbose") verbose: Boolean,
        @Query("timezoneOffset") timezoneOffset: Int,
        @Query("subscription-key") key: String,
        @Query("q") text: String
    ): TextToIntentResponse
}

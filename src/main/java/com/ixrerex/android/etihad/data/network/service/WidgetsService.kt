/*
 * Fetches widgets filtered by a tag, either wrapped in NetResult or as a raw body.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Widget
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WidgetsService {

    /**
     * tag is sent as the value of the filter[tags] query parameter.
     */
    @GET("widgets")
    suspend fun getWidgets(
        @Query("filter[tags]") tag: String
    ): NetResult<List<Widget>>

    /**
     * Returns the undecoded ResponseBody, so the caller must parse the body itself.
     */
    @GET("widgets")
    @Deprecated("Use one with NetResult")
    suspend fun getWidgetsOld(
        @Query("filter[tags]") tag: String
    ): Response<ResponseBody>
}

/*
 * Retrofit GET for an Airlines body. The full URL and the If-Modified-Since value are supplied on
 * each call.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.Airlines
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface AirlinesService {
    @GET
    suspend fun getAirlines(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<Airlines>
}

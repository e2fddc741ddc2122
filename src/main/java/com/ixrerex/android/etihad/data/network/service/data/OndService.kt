/*
 * Retrofit GET for an OndResponse body. The full URL and the If-Modified-Since value are both
 * supplied by the caller.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.OndResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface OndService {
    @GET
    suspend fun getOndResponse(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<OndResponse>
}

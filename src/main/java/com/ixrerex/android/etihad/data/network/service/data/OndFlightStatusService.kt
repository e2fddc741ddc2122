/*
 * Retrofit GET that loads an OndResponse for flight status from a full URL passed per call, with
 * an If-Modified-Since header.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.OndResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface OndFlightStatusService {
    @GET
    suspend fun getOndFlightStatusResponse(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<OndResponse>
}

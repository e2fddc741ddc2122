/*
 * Retrofit call that loads a Common body from a caller-given full URL, as a conditional GET using
 * the If-Modified-Since header.
 */
package com.ixrerex.android.etihad.data.network.service.config

import com.ixrerex.android.etihad.data.urlDataModels.config.Common
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface CommonService {
    @GET
    suspend fun getCommonResponse(@Url urlString:String ,@Header("If-Modified-Since") ifModifiedSince:String): Response<Common>
}

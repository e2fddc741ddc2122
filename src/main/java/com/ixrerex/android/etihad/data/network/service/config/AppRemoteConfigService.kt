/*
 * Declares a Retrofit GET that loads a Common body from a full URL given per call. It sends
 * If-Modified-Since so the server can skip unchanged content.
 */
package com.ixrerex.android.etihad.data.network.service.config

import com.ixrerex.android.etihad.data.urlDataModels.config.Common
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface AppRemoteConfigService {
    @GET
    suspend fun getAndroidResponse(@Url urlString:String ,@Header("If-Modified-Since") ifModifiedSince:String): Response<Common>
}

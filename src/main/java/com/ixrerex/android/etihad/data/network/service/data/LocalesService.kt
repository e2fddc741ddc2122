/*
 * Retrofit GET for a Locales body. The caller supplies the full URL and the If-Modified-Since
 * value on each call.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.Locales
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface LocalesService {
    @GET
    suspend fun getLocalesResponse(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<Locales>
}

/*
 * Retrofit GET for status types from a full URL with If-Modified-Since. The body is untyped,
 * declared as Any.
 */
package com.ixrerex.android.etihad.data.network.service.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface StatusTypesService {
    @GET
    suspend fun getStatusTypes(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<Any>
}

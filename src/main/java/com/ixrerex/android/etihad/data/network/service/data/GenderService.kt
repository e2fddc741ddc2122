/*
 * Retrofit GET that returns a Gender body from a caller-supplied full URL, sent conditionally with
 * an If-Modified-Since header.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.Gender
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface GenderService {
    @GET
    suspend fun getGenders(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<Gender>
}

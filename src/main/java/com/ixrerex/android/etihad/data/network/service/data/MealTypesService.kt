/*
 * Retrofit GET that returns a MealTypes body from a caller-supplied full URL, sent conditionally
 * through If-Modified-Since.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.MealTypes
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface MealTypesService {
    @GET
    suspend fun getMealTypes(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<MealTypes>
}

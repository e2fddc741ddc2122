/*
 * Retrofit GET that loads CabinClassNames from a full URL passed at call time, with an
 * If-Modified-Since header for conditional requests.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.CabinClassNames
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface CabinClassService {
    @GET
    suspend fun getCabinClassResponse(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<CabinClassNames>
}

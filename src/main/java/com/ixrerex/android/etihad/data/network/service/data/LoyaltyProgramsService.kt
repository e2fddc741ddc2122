/*
 * Retrofit GET that loads LoyaltyPrograms from a full URL given at call time, as a conditional
 * request using the If-Modified-Since header.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.LoyaltyPrograms
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface LoyaltyProgramsService {
    @GET
    suspend fun getLoyaltyPrograms(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<LoyaltyPrograms>
}

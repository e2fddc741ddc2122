/*
 * Retrofit GET that loads the FirstTimeCarousel body from a full URL given per call. The
 * If-Modified-Since header lets the server skip unchanged content.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.FirstTimeCarousel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface FirstLaunchCarouselService {
    @GET
    suspend fun getFirstLaunchCarouselResponse(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<FirstTimeCarousel>
}

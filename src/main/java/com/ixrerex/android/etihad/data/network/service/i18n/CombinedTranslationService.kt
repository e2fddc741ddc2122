/*
 * Retrofit GET that fetches the Combined translation body from a full URL given per call, with an
 * If-Modified-Since header.
 */
package com.ixrerex.android.etihad.data.network.service.i18n

import com.ixrerex.android.etihad.data.urlDataModels.i18n.Combined
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface CombinedTranslationService {
    @GET
    suspend fun getTranslation(@Url urlString:String ,@Header("If-Modified-Since") ifModifiedSince:String): Response<Combined>
}

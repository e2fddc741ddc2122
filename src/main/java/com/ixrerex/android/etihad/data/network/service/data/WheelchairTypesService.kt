/*
 * Retrofit GET that loads the Wheelchair body from a caller-supplied full URL, sent as a
 * conditional request using If-Modified-Since.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.urlDataModels.data.Wheelchair
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface WheelchairTypesService {
    @GET
    suspend fun getWheelchairTypes(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<Wheelchair>
}

/*
 * Retrofit GET for an Equipment body from a caller-supplied full URL, sent as a conditional
 * request through If-Modified-Since.
 */
package com.ixrerex.android.etihad.data.network.service.data

import com.ixrerex.android.etihad.data.network.openapimodels.Equipment
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface EquipmentService {
    @GET
    suspend fun getEquipment(@Url urlString:String,@Header("If-Modified-Since") ifModifiedSince:String): Response<Equipment>
}

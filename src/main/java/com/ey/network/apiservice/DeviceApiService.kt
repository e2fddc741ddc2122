/*
 * Three suspend functions post a string map to the same register-device endpoint, each with a
 * Requires-Session: true header, and only registerPushToken allows null values. Returning
 * Response<Void> means HTTP errors arrive as a response to check, not as exceptions.
 */
package com.ey.network.apiservice

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceApiService {

    @Headers("Requires-Session: true")
    @POST("ey-mobile-bff-trip-store/v1/register-device")
    suspend fun registerDevice(@Body requestBody: Map<String, String>): Response<Void>

    @Headers("Requires-Session: true")
    @POST("ey-mobile-bff-trip-store/v1/register-device")
    suspend fun registerFfpNumber(@Body requestBody: Map<String, String>): Response<Void>

    @Headers("Requires-Session: true")
    @POST("ey-mobile-bff-trip-store/v1/register-device")
    suspend fun registerPushToken(@Body requestBody: Map<String, String?>): Response<Void>

}

/*
 * Creates a session by posting sensor data and a request body to /sessions.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.openapimodels.CreateSessionRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.ResponseBodyPOSTSessions200OK
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TokenService {

    /**
     * This method is not suspend. It returns a Call that the caller must execute or enqueue, so it
     * can be used from blocking code.
     */
    @POST("/sessions")
    fun getToken(
        @Header("X-acf-sensor-data") sensorData: String,
        @Body body: CreateSessionRequestBody
    ): Call<ResponseBodyPOSTSessions200OK>

    /**
     * The empty companion provides TokenService.Companion as a receiver for extension functions.
     */
    companion object
}

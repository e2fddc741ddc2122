/*
 * Adds a User-Agent built by AkamaiWrapper and the current CYFMonitor sensor data to a copy of
 * each request, then proceeds and returns the response unchanged.
 */
package com.ey.network.interceptor

import com.akamai.botman.CYFMonitor
import com.ey.network.AkamaiWrapper
import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_CYF_SENSOR_DATA = "X-acf-sensor-data"

class AkamaiHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequestBuilder = originalRequest.newBuilder()

        newRequestBuilder.header("User-Agent",
            AkamaiWrapper.buildUserAgent())

        val cyfSensorData = CYFMonitor.getSensorData()
        // header() replaces any value already set under this name.
        newRequestBuilder.header(HEADER_CYF_SENSOR_DATA, cyfSensorData)


        val response = chain.proceed(newRequestBuilder.build())

        return response
    }
}

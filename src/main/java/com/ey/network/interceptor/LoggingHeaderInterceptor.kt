/*
 * Adds tracing and client headers to each request before it proceeds. A new transaction id is made
 * for each request, while one correlation id is kept in shared preferences and reused across
 * requests and app runs. Each header is set only when the incoming request has no value for it, so
 * values the caller set are kept.
 */
package com.ey.network.interceptor

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.config.EyBuildConfiguration
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

private const val CORRELATION_ID = "CORRELATION_ID"
private const val CORRELATION_ID_HEADER = "x-correlation-id"
private const val CHANNEL_HEADER = "x-client-channel"
private const val APPLICATION_HEADER = "x-client-application"
private const val APPLICATION_VALUE = "MOBILE"
private const val TRANSACTION_ID_HEADER = "x-transaction-id"

class LoggingHeaderInterceptor(
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val buildConfiguration: EyBuildConfiguration
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // --- Transaction Correlation ID---
        if (originalRequest.headers.values(TRANSACTION_ID_HEADER).isEmpty()) {
            // This is a random UUID for this request alone, used only when the caller sent none.
            val transactionId = java.util.UUID.randomUUID().toString()
            requestBuilder.header(TRANSACTION_ID_HEADER, transactionId)

        }

        // ---Global Session Correlation ID ---
        // This ensures all requests share the same stored correlationId.
        var correlationId = sharedPreferencesUtils.getString(CORRELATION_ID, null)
        // A stored empty string counts as missing, so a new UUID replaces it and is saved for
        // later requests.
        if (correlationId.isNullOrEmpty()) {
            correlationId = UUID.randomUUID().toString().also {

                sharedPreferencesUtils.putString(CORRELATION_ID, it)
            }

        }

        // --- Apply Default Headers Safely ---
        if (originalRequest.headers.values(CORRELATION_ID_HEADER).isEmpty()) {
            requestBuilder.header(CORRELATION_ID_HEADER, correlationId)
        }

        if (originalRequest.headers.values(CHANNEL_HEADER).isEmpty()) {
            // This is a fixed channel value, and a caller-set x-client-channel is left as is.
            requestBuilder.header(CHANNEL_HEADER, "MOB-ANDROID")
        }

        if (originalRequest.headers.values(APPLICATION_HEADER).isEmpty()) {
            requestBuilder.header(APPLICATION_HEADER, APPLICATION_VALUE)
        }

        // --- Proceed with Request ---
        return chain.proceed(requestBuilder.build())
    }
}

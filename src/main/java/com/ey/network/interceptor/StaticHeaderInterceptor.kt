package com.ey.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class StaticHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // An empty User-Agent counts as missing. If http.agent is unset, the header is sent with
        // an empty value.
        val currentUserAgent = request.header("User-Agent")

        val newRequestBuilder = request.newBuilder()

        // Only add the static User-Agent if one is not already present
        if (currentUserAgent.isNullOrEmpty()) {
            // Fall back to the system HTTP agent
            newRequestBuilder.header("User-Agent", System.getProperty("http.agent") ?: "")
        }

        // Continue the request chain
        return chain.proceed(newRequestBuilder.build())
    }
}

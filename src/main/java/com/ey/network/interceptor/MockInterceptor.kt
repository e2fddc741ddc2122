/*
 * Removes the MOCK-DATA header from each request and proceeds with the rest of the request
 * unchanged, returning the response as received.
 */
package com.ey.network.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/*
    Removes the mock-data header before the request proceeds.
 */
private const val MOCK_HEADER = "MOCK-DATA"

class MockInterceptor(
    context: Context,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        var response: Response

        // removeHeader drops every value under this name and does nothing when none is present.
        builder.removeHeader(MOCK_HEADER)
        val newRequest = builder.build()

        response = chain.proceed(newRequest)
        return response
    }
}

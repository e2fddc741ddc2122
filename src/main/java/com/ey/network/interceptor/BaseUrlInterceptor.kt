package com.ey.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Any client with this in its chain fails every call before it reaches the network.
 */
class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Always fails; no request is ever proceeded.
        throw NullPointerException()
    }
}

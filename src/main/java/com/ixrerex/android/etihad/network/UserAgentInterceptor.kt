/*
 * Adds a User-Agent naming the app version and Android release, plus a salt header, to every
 * request.
 */
package com.ixrerex.android.etihad.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val versionName = "3.0.13"
        // Drops any suffix after a dash, so "3.0.13-rc1" would give "3.0.13". The current value
        // has no dash.
        val version = versionName.substringBefore("-")
        val mobileOS = "Android ${Build.VERSION.RELEASE}"
        val userAgent = "OneApp/$version ($mobileOS)"
        val request = chain.request().newBuilder()
                .addHeader("User-Agent", userAgent)
                .addHeader("X-OAB-Salt", "SALT_PLACEHOLDER")
                .build()

        return chain.proceed(request)
    }
}

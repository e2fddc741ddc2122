/*
 * Checks device connectivity before each request and, when offline, posts false to
 * AppStateManager.appStatus, but the request proceeds either way.
 */
package com.ey.network.interceptor

import com.ey.common.NetworkUtils
import com.ey.common.extentions.isConnected
import com.ey.network.AppStateManager
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor(private val networkUtils: NetworkUtils) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkUtils.context.isConnected()) {
            // Only false is posted here, and this interceptor never posts true when connectivity
            // returns.
            AppStateManager.appStatus.postValue(false)
        }
        return chain.proceed(chain.request())
    }
}

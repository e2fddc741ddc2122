/*
 * Adds a language header and an API version header to every outgoing request before passing it
 * down the chain. addHeader appends, so any value already on the request is kept alongside.
 */
package com.ixrerex.android.etihad.network

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import okhttp3.Interceptor
import okhttp3.Response

class ExtraHeadersInterceptor(
        private val appPersistedStorage: AppPersistedStorage,
        private val countryProvider: CountryProvider
) : Interceptor {

    companion object {
        const val API_VERSION = "2021-04-22"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Joins the stored locale and the country code with a dash, so "en" and "AE" give "en-AE".
        val request = chain.request().newBuilder()
                .addHeader("accept-language", "${appPersistedStorage.locale}-${countryProvider.getCountryCode()}")
                .addHeader("X-Api-Version", API_VERSION)
                .build()

        return chain.proceed(request)
    }
}

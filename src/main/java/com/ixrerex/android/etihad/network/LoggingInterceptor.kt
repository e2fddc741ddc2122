package com.ixrerex.android.etihad.network

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Where the HTTP logging interceptor writes its lines: the debug log, under the "OkHttp" tag.
 */
class LoggingInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("OkHttp").d(message)
    }
}

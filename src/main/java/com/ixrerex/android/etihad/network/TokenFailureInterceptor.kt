/*
 * Watches responses from endpoints ending in "/sessions" and sends a local broadcast with action
 * "sessionRequestUnhandledError" when such a call fails for a reason other than a token error.
 * Successful responses and other URLs pass through without a broadcast, and the response is always
 * returned unchanged.
 */
package com.ixrerex.android.etihad.network

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixrerex.android.etihad.data.network.ErrorType
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class TokenFailureInterceptor(private val appContext: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)
        val endPointURl = originalRequest.url.toString()
        if (!endPointURl.endsWith("/sessions")) return response

        var shouldSendBroadcast = false

        // Peeking leaves the body readable for callers further up.
        val body = response.peekBody(Long.MAX_VALUE).string()
        if (!response.isSuccessful) {
            // Every failure is reported unless it is a token error
            shouldSendBroadcast = true
            if (body.isNotEmpty()) {
                // The body is parsed here only to test whether it is JSON. An empty body or
                // non-JSON text keeps the broadcast on.
                val isJson = try {
                    JSONObject(body)
                    true
                } catch (e: JSONException) {
                    false
                }
                if (isJson) {
                    val jsonObject = JSONObject(body)
                    if (jsonObject.has("type")) {
                        val type = jsonObject.get("type") as String
                        // Takes the first error type whose message contains the "type" value. No
                        // match falls to Unknown, which still broadcasts.
                        val errorType = ErrorType.values().find { it.message.contains(type) }
                        shouldSendBroadcast = when (errorType ?: ErrorType.Unknown) {
                            ErrorType.TokenExpired,
                            ErrorType.TokenIsInvalid,
                            ErrorType.TokenIsEmpty,
                            ErrorType.TokenIsMissing -> {
                                false
                            }
                            else -> {
                                true
                            }
                        }
                    }
                }
            }
        }

        if (shouldSendBroadcast) {
            val intent = Intent().apply {
                action = "sessionRequestUnhandledError"
            }
            // Receivers only see this if they register with LocalBroadcastManager on the same
            // application context for this action.
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
        }

        return response
    }

}

package com.ey.network.interceptor

import com.ey.network.exception.ApiException
import com.ey.network.session.SessionTokenProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Only requests whose Requires-Session header parses as "true" (case-insensitive) get a token. Any
 * other value is sent unchanged with the header still on it.
 */
class SessionInterceptor(private val sessionTokenProvider: SessionTokenProvider) : Interceptor {

    private val mutex = Mutex()
    val activeCalls = ConcurrentHashMap<Call, Boolean>()

    /**
     * A stored token is used unless forceRefresh. Only a null fetch result throws; an empty string
     * from getSessionToken is returned as is. runBlocking holds the calling OkHttp thread until
     * the fetch ends.
     */
    private fun getSessionToken(forceRefresh: Boolean): String {
        var token: String? = if (forceRefresh) null else sessionTokenProvider.getStoredAccessToken()
        if (token.isNullOrEmpty()) {
            runBlocking {
                mutex.withLock {
                    if (token.isNullOrEmpty()) {
                        token = sessionTokenProvider.getSessionToken()
                    }
                }
            }
        }
        return token ?: throw ApiException("Failed to retrieve session token")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        // activeCalls holds a call only while its first attempt is in flight. The retry is not
        // tracked.
        activeCalls[call] = true

        val originalRequest = chain.request()
        val requiresSession = originalRequest.header("Requires-Session")?.toBoolean() ?: false

        if (!requiresSession) {
            return try {
                chain.proceed(originalRequest)
            } finally {
                activeCalls.remove(call)
            }
        }

        val initialToken = try {
            getSessionToken(forceRefresh = false)
        } catch (e: Throwable) {
            activeCalls.remove(call)
            throw e
        }
        val newRequest = originalRequest.newBuilder()
            .removeHeader("Requires-Session")
            .header("Authorization", "Bearer $initialToken")
            .build()

        val response: Response = try {
            val proceeded = chain.proceed(newRequest)
            // Successful responses go back untouched, with their body still unread.
            if (proceeded.isSuccessful) return proceeded
            proceeded
        } finally {
            activeCalls.remove(call)
        }

        val errorBody = response.body
        // string() reads the whole body into memory and closes it, which is why the response is
        // rebuilt below.
        val errorBodyString = errorBody?.string()
        // The parsed JSON is not used.
        errorBodyString?.let {
            try { JSONObject(it) } catch (_: JSONException) { null }
        }

        // The body was consumed above, so the response is rebuilt with a copy of it
        val failedResponse = response.newBuilder()
            .body(errorBodyString?.toResponseBody(errorBody?.contentType()))
            .build()

        // retry if session expired (401 or 403)
        if (failedResponse.code == 401 || failedResponse.code == 403) {
            // Retries once. The retry's response is returned as is, even if it is another 401 or
            // 403. The token is read back from the provider, so refreshSession and
            // getSessionToken must store what they get.
            runBlocking {
                if (sessionTokenProvider.isSessionValid()) {
                    sessionTokenProvider.refreshSession()
                } else {
                    getSessionToken(forceRefresh = true)
                }
            }

            val refreshedToken = sessionTokenProvider.getStoredAccessToken()
            val retryRequest = newRequest.newBuilder()
                .removeHeader("Authorization")
                .header("Authorization", "Bearer $refreshedToken")
                .build()

            return chain.proceed(retryRequest)
        }

        // Return the original failed response
        return failedResponse
    }
}

/*
 * Answers OkHttp authentication challenges by reading the error body as a Problem. Only for token
 * errors does it refresh the session and return a copy of the failed request with a new bearer
 * token. A RetryCounter header tracks attempts so the retry loop ends, and returning null hands
 * the failed response back to the caller.
 */
package com.ixrerex.android.etihad.network

import com.ixrerex.android.etihad.data.network.ErrorType
import com.ixrerex.android.etihad.data.network.openapimodels.Problem
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.squareup.moshi.Moshi
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.context.GlobalContext
import timber.log.Timber

class TokenAuthenticator(private val tokenRepository: TokenRepository) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Peeking copies the body, so the caller can still read the original response.
        val body = response.peekBody(Long.MAX_VALUE).string()
        val problem = body?.let {
            try {
                // Moshi comes from the global Koin container, so Koin must be started before any
                // request reaches this. Parse failures are logged and treated as no problem.
                GlobalContext.get().get<Moshi>().adapter(Problem::class.java)
                        .fromJson(it)
            } catch (jpe: Exception) {
                Timber.d(jpe)
                null
            }
        }
        val needRefreshToken = problem?.let { problem ->
            when (ErrorType.fromProblem(problem)) {
                ErrorType.TokenExpired,
                ErrorType.TokenIsInvalid,
                ErrorType.TokenIsEmpty,
                ErrorType.TokenIsMissing -> {
                    Timber.tag("TokenAuthenticator").d("Authorization needed")
                    true
                }
                else -> {
                    Timber.tag("TokenAuthenticator").d("No need to authorize")
                    false
                }
            }
        } ?: false.also { Timber.tag("TokenAuthenticator").d("No need to authorize") }

        if (!needRefreshToken) return null

        Timber.tag("TokenAuthenticator").d("Refreshing Token")
        // The session is refreshed before the retry limit is checked, so a refresh also happens on
        // the attempt that gives up.
        tokenRepository.refreshSession()
        val retryCounterHeaderValue = response.request.header("RetryCounter")
        val retryCount = retryCounterHeaderValue?.toIntOrNull() ?: 0
        //check if we already tried to authorize latest request
        if (retryCount > 1) {
            Timber.tag("TokenAuthenticator").e("Can't authenticate the request")
            return null
        }
        val requestBuilder = response.request.newBuilder()
        requestBuilder.removeHeader("RetryCounter")
        requestBuilder.addHeader("RetryCounter", "${retryCount + 1}")
        TokenInterceptor.addBearerToken(requestBuilder, tokenRepository.getSessionToken())
        return requestBuilder.build().apply { Timber.tag("TokenAuthenticator").d(this.toString()) }
    }
}

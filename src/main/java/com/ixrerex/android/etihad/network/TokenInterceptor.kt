/*
 * Attaches a bearer token to each request unless it carries a No-Authentication marker, first
 * refreshing the session when the stored token is near expiry. TokenAuthenticator also uses
 * addBearerToken.
 */
package com.ixrerex.android.etihad.network

import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.freamwork.extensions.parseIsoDateTime
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class TokenInterceptor(private val tokenRepository: TokenRepository) : Interceptor {

    companion object {
        fun addBearerToken(requestBuilder: Request.Builder, token: String): Request.Builder {
            // Removing first keeps exactly one Authorization header, even if the builder already
            // had one.
            requestBuilder.removeHeader("Authorization")
            requestBuilder.addHeader("Authorization", "Bearer $token")
            return requestBuilder
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val hasNoAuthenticationHeader = request.header("No-Authentication")
        if (hasNoAuthenticationHeader != null) {
            // The marker only opts the request out of the token and is stripped, so the server
            // never sees it.
            requestBuilder.removeHeader("No-Authentication")
        } else {
            if (tokenRepository.tokenStorage.accessToken.isNotEmpty()) {
                val expiresTokenData = tokenRepository.tokenStorage.tokenExpires
                // shouldRefresh is true while expiry minus two minutes is still after now in UTC.
                // An expiry of 12:10 checked at 12:09 gives 12:08, which is false, so the token is
                // cleared and refreshed. An unparsable expiry gives true.
                val shouldRefresh = expiresTokenData.parseIsoDateTime()?.minusMinutes(2L)?.isAfter(LocalDateTime.now(ZoneOffset.UTC)) ?: true
                if (!shouldRefresh) {
                    tokenRepository.tokenStorage.accessToken = ""
                    tokenRepository.tokenStorage.tokenExpires = ""
                    tokenRepository.refreshSession()
                }
            }
            addBearerToken(requestBuilder, tokenRepository.getSessionToken())
        }
        return chain.proceed(requestBuilder.build())
    }

}

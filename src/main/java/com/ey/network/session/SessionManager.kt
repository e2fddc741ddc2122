/*
 * Keeps the session access token in memory and in shared preferences, and gets new tokens from
 * SessionApiService. getSessionToken asks for a fresh token with the installation id and any Okta
 * access code. refreshSession trades the stored refresh token for a new one; on 401 or 403 it logs
 * the user out and flags the session as expired. Both write the token back under ACCESS_TOKEN,
 * which getStoredAccessToken rereads, and clearSession blanks it on the same monitor the
 * synchronized methods use.
 */
package com.ey.network.session

import com.ey.common.LogoutUtil
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.ApiErrorCode
import com.ey.model.session.RefreshSessionTokenRequest
import com.ey.model.session.SessionTokenRequest
import com.ey.model.session.SessionTokenResponse
import com.ey.network.AppStateManager
import com.ey.network.apiservice.SessionApiService
import dagger.Lazy
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class SessionManager(
    private val preferences: SharedPreferencesUtils,
    private  val sessionApiService: Lazy<SessionApiService>,
    private val logoutUtil: LogoutUtil,
) : SessionTokenProvider {

    @Volatile
    private var accessToken: String? = preferences.getString("ACCESS_TOKEN", "")

    // Requests a new session token from the backend
    override fun getSessionToken(): String? {
        // The Okta token is sent only when non-empty; otherwise accessCode is null.
        val call = {
            sessionApiService.get().getSessionToken(
                SessionTokenRequest(
                    deviceId = preferences.getInstallationId(),
                    accessCode = preferences.getString("okta_access_token", null).takeIf { !it.isNullOrEmpty() }
                )
            ).execute()
        }

        // The call is tried at most twice; a thrown exception counts as a failed attempt
        var response: Response<SessionTokenResponse>? = null
        // A non-2xx reply does not throw, so only thrown failures are retried. If the first call
        // throws, attempts becomes 1, and a second call that returns breaks the loop. Two throws
        // leave response null, and the cached token is returned unchanged.
        var attempts = 0
        while (attempts < 2) {
            try {
                response = call()
                break
            } catch (_: Exception) {
                attempts++
            }
        }

        // A successful reply with no body sets the token to null and stores an empty string.
        if (response != null && response.isSuccessful) {
            accessToken = response.body()?.accessToken
            preferences.putString("ACCESS_TOKEN", accessToken ?: "")
        } else if (response != null && response.code() == ApiErrorCode.REFRESH_TOKEN_EXPIRED.code) {
            // Refresh token expired on the backend
            clearSession()
            return null
        }

        return accessToken
    }

    @Synchronized
    override fun getStoredAccessToken(): String? {
        accessToken = preferences.getString("ACCESS_TOKEN", "")
        return accessToken?.takeIf { it.isNotEmpty() }
    }

    override fun isSessionValid(): Boolean {
        return preferences.isLoggedIn()
    }

    // On token expiry: refresh API call with only refreshToken
    @Synchronized
    override fun refreshSession(): String? {
        val request = RefreshSessionTokenRequest(
            refreshToken = preferences.getString("REFRESH_TOKEN", "")
        )
        // This call is not wrapped in try, so a thrown network error propagates to the caller.
        val response = sessionApiService.get().refreshSessionToken(request).execute()

        if (response.isSuccessful) {
            accessToken = response.body()?.accessToken
            preferences.putString("ACCESS_TOKEN", accessToken?:"")
        } else if (response.code() == 401 || response.code() == 403) {
            // refresh token also expired, logout user
            clearSession()  // removes the access, refresh and Okta tokens
            logoutUtil.clearSession()
            logoutUtil.logout(null,null)
            AppStateManager.updateSessionState(true)
            AppStateManager.isActive.postValue(true)
            AppStateManager.sessionExpired.postValue(true)
            return null
        }

        return accessToken
    }

    fun clearSession() {
        synchronized(this) {
            accessToken = null
            preferences.putString("REFRESH_TOKEN", "")
            preferences.putString("ACCESS_TOKEN", "")
            preferences.putString("okta_access_token", "")
        }
    }
}

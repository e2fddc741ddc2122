/*
 * Holds the device's session credentials in TokenStorage and renews the session token through the
 * token service. The getters read straight from storage. refreshSession builds a request from the
 * stored Firebase and Adobe ids plus device details and sends it synchronously with CYFMonitor
 * sensor data. On success it stores the new access token and its expiry. setFirebaseToken saves
 * the token before starting a refresh on the IO dispatcher, so that refresh sends the new token.
 */
package com.ixrerex.android.etihad.data.repositories

import android.os.Build

import androidx.annotation.WorkerThread

import com.akamai.botman.CYFMonitor
import com.ixrerex.android.etihad.data.network.openapimodels.CreateSessionRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.CreateSessionRequestBodyContext
import com.ixrerex.android.etihad.data.network.service.TokenService
import com.ixrerex.android.etihad.data.storage.TokenStorage

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

class TokenRepository(private val tokenService: TokenService,
    val tokenStorage: TokenStorage) {

    fun getSessionToken(): String = tokenStorage.accessToken

    fun getFirebaseToken(): String = tokenStorage.firebaseToken

    fun getDeviceUuid(): String = tokenStorage.clientId

    /**
     * An empty clientId is replaced once by a random UUID, which is persisted, so later calls
     * return the same id.
     */
    fun getOrCreateDeviceUuid(): String {
        if (tokenStorage.clientId.isEmpty()) {
            tokenStorage.clientId = UUID.randomUUID().toString()
        }
        return tokenStorage.clientId
    }

    /**
     * It blocks on execute, so it must stay off the main thread. Synchronized makes concurrent
     * refreshes run one after another.
     */
    @WorkerThread
    @Synchronized
    @Suppress("TooGenericExceptionCaught")
    fun refreshSession(){
        val requestBodyContext = CreateSessionRequestBodyContext(
            clientName = "Etihad OneApp",
            clientVersion = "3.0.13",
            firebaseToken = tokenStorage.firebaseToken,
            adobeToken = tokenStorage.adobeId,
            operatingSystemName = "Android",
            operatingSystemVersion = Build.VERSION.RELEASE,
            backgroundDataEnabled = true
        )
        try {
            tokenService.getToken(CYFMonitor.getSensorData(), CreateSessionRequestBody(getOrCreateDeviceUuid(), requestBodyContext))
                .execute()
                .let { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            tokenStorage.accessToken = it.token
                            saveExpiry(it.expiresAt!!)
                        }
                    }
                }
        } catch (e: Exception) {
            // Failures are logged and swallowed, as are unsuccessful responses above, leaving the
            // stored token and expiry unchanged.
            Timber.d(e)
        }
    }

    fun saveExpiry(expiresAt: LocalDateTime) {
        tokenStorage.tokenExpires = expiresAt.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }

    fun setFirebaseToken(firebaseToken: String) {
        tokenStorage.firebaseToken = firebaseToken
        GlobalScope.launch (Dispatchers.IO) {
            refreshSession()
        }
    }
}

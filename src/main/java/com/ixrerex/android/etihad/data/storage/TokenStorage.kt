package com.ixrerex.android.etihad.data.storage

import android.content.SharedPreferences
import com.ixrerex.android.crypto.encryption.EncryptionProvider
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

/**
 * Stores values encrypted with [crypto]; reads fall back to an empty string
 * when decryption fails.
 */
class TokenStorage(
    sharedPreferences: SharedPreferences,
    private val crypto: EncryptionProvider,
) : PersistedRepository {
    private var _adobeId: String by SharedPreferencesDelegate(sharedPreferences, "TokenStorage.KeyAdobeId", "")

    /**
     * Any exception thrown by decrypt gives "", so an unreadable stored value and a missing token
     * look the same to callers.
     */
    var accessToken: String
        get() =
            runCatching {
                crypto.decrypt(
                    _accessToken,
                )
            }.getOrDefault("")
        set(value) {
            // Only the encrypted text reaches the preferences. The plain value is never stored.
            _accessToken =
                crypto.encrypt(
                    value,
                )
        }

    /**
     * This getter has no setter in this class. A value there must already be encrypted by the same
     * provider, or it reads as "".
     */
    val adobeId: String
        get() = runCatching { crypto.decrypt(_adobeId) }.getOrDefault("")

    var clientId: String
        get() = runCatching { crypto.decrypt(_clientId) }.getOrDefault("")
        set(value) {
            _clientId = crypto.encrypt(value)
        }

    var firebaseToken: String
        get() = runCatching { crypto.decrypt(_firebaseToken) }.getOrDefault("")
        set(value) {
            _firebaseToken = crypto.encrypt(value)
        }

    var tokenExpires: String
        get() = runCatching { crypto.decrypt(_tokenExpires) }.getOrDefault("")
        set(value) {
            val encrypted = crypto.encrypt(value)
            _tokenExpires = encrypted
        }

    private var _firebaseToken: String by SharedPreferencesDelegate(sharedPreferences, "TokenStorage.KeyFirebaseToken", "")
    private var _clientId: String by SharedPreferencesDelegate(sharedPreferences, "TokenStorage.KeyClientId", "")

    // Encrypted values as persisted in the shared preferences
    private var _accessToken: String by SharedPreferencesDelegate(sharedPreferences, "TokenStorage.KeyAccessToken", "")

    private var _tokenExpires: String by SharedPreferencesDelegate(sharedPreferences, "TokenStorage.KeyTokenExpires", "")

    companion object
}

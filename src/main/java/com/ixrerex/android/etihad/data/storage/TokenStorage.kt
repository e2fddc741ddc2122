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
            val encrypted =
                crypto.getEncryptedText(
                    value,
                )
            _accessToken = encrypted
        }

    /**
     * This getter, like those for clientId and firebaseToken, has no setter in this class. Values
     * there must already be encrypted by the same provider, or they read as "".
     */
    val adobeId: String
        get() = runCatching { crypto.decrypt(_adobeId) }.getOrDefault("")

    val clientId: String
        get() = runCatching { crypto.decrypt(_clientId) }.getOrDefault("")

    val firebaseToken: String
        get() = runCatching { crypto.decrypt(_firebaseToken) }.getOrDefault("")

    var tokenExpires: String
        get() = runCatching { crypto.decrypt(_tokenExpires) }.getOrDefault("")
        set(value) {
            val encrypted = crypto.getEncryptedText(value)
            _tokenExpires = encrypted
        }

    private var _firebaseToken: String by SharedPreferencesDelegate(sharedPreferences, "TokenStorage.KeyFirebaseToken", "")
    private var _clientId: String by SharedPreferencesDelegate(sharedPreferences, "TokenStorage.KeyClientId", "")

    // Encrypted values as persisted in the shared preferences
    private var _accessToken: String by SharedPreferencesDelegate(sharedPreferences, "TokenStorage.KeyAccessToken", "")

    private var _tokenExpires: String by SharedPreferencesDelegate(sharedPreferences, "TokenStorage.KeyTokenExpires", "")

    companion object
}

package com.ey.common

import android.util.Base64
import java.net.URLEncoder
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encryption of the credentials and tokens the app exchanges with its back end (password, FFP
 * number, SSO cookie, one-JWT token).
 *
 * The format, which the back end reads and writes the same way:
 * AES/CBC/PKCS5Padding with the UTF-8 bytes of the app setting SECURITY_KEY (16, 24 or 32
 * characters) as the key; a random 16-byte IV is put in front of the cipher text and the whole is
 * Base64 (standard alphabet, no line breaks). The setting is read, like every other setting of
 * the app, from a static String field of the app's BuildConfig.
 */
object SecurityUtils {

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16
    private const val SETTINGS_CLASS = "com.ixrerex.android.etihad.BuildConfig"
    private const val KEY_SETTING = "SECURITY_KEY"

    private val key: SecretKeySpec by lazy {
        val value = try {
            Class.forName(SETTINGS_CLASS).getField(KEY_SETTING).get(null) as? String
        } catch (e: ReflectiveOperationException) {
            null
        } ?: throw IllegalStateException("$KEY_SETTING is not set in $SETTINGS_CLASS")
        SecretKeySpec(value.toByteArray(Charsets.UTF_8), "AES")
    }

    /** [plainText] (null as "") encrypted and Base64-encoded as described above. */
    fun encrypt(plainText: String?): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        val encrypted = cipher.doFinal((plainText ?: "").toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /** Reverses [encrypt]; throws when [cipherText] is not in that format or not for this key. */
    fun decrypt(cipherText: String?): String {
        val bytes = Base64.decode(cipherText ?: "", Base64.NO_WRAP)
        require(bytes.size > IV_SIZE) { "Not an encrypted value" }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes.copyOfRange(0, IV_SIZE)))
        return String(cipher.doFinal(bytes.copyOfRange(IV_SIZE, bytes.size)), Charsets.UTF_8)
    }

    /** [token] (null as "") URL-encoded (UTF-8) so it can stand as a cookie value. */
    fun encodeToken(token: String?): String = URLEncoder.encode(token ?: "", "UTF-8")
}

/*
 * Encrypts and decrypts strings with an AES key from SecureKeyProvider, kept under the preference
 * entry "secure_data_key_preference". Ciphertext is Base64 without line breaks. Each encrypt or
 * decrypt call builds a fresh Cipher through createCipher.
 */
package com.ixrerex.android.crypto.encryption;

import android.content.Context;
import android.util.Base64;

import com.ixrerex.android.crypto.key.SecureKeyProvider;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionProvider {
    public final SecureKeyProvider keyProvider;

    public EncryptionProvider(Context context, String alias) {
        keyProvider = new SecureKeyProvider(context, alias);
    }

    public final Cipher createCipher(int mode) throws Exception {
        // The 128-bit key is fetched or created on every call. Encrypt and decrypt therefore share
        // one key for as long as the stored entry and the keystore alias persist.
        byte[] aesKey = keyProvider.getOrCreateKey(128, "secure_data_key_preference");
        SecretKeySpec keySpec = new SecretKeySpec(aesKey, 0, aesKey.length, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(mode, keySpec);
        return cipher;
    }

    public String encrypt(String plainData) throws Exception {
        Cipher cipher = createCipher(Cipher.ENCRYPT_MODE);
        byte[] rawData = cipher.doFinal(plainData.getBytes());
        return Base64.encodeToString(rawData, Base64.NO_WRAP);
    }

    public String decrypt(String encryptedData) throws Exception {
        Cipher cipher = createCipher(Cipher.DECRYPT_MODE);
        byte[] rawData = cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP));
        return new String(rawData);
    }

}

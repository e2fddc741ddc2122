/*
 * Supplies an AES key that persists across runs in the private preferences file
 * "secure_preferences". It is kept under a caller-chosen entry as Base64 of the key encrypted with
 * the keystore RSA public key. The first call for an entry generates the AES key, wraps it and
 * saves it; later calls unwrap the saved value with the keystore private key. If the saved value
 * exists but the keystore alias is gone, the entry is dropped and a new key is made.
 */
package com.ixrerex.android.crypto.key;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

public class SecureKeyProvider {
    public final KeystoreKeyProvider keystoreKeyProvider;
    public final Context context;

    public SecureKeyProvider(Context context, String alias) {
        this.context = context;
        keystoreKeyProvider = new KeystoreKeyProvider(context, alias);
    }

    /**
     * size is in bits and goes straight to KeyGenerator.init, so 128 yields a 16-byte key; key
     * names the preference entry.
     */
    public byte[] getOrCreateKey(int size, String key) {
        int keySize = size / 8;
        SharedPreferences prefs = context.getSharedPreferences("secure_preferences", Context.MODE_PRIVATE);
        String encryptedKeyB64 = prefs.getString(key, null);
        byte[] result;
        // isEmpty covers both an absent entry (null) and an empty stored string.
        if (TextUtils.isEmpty(encryptedKeyB64)) {
            KeyGenerator keyGenerator;
            try {
                keyGenerator = KeyGenerator.getInstance("AES");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return new byte[keySize];
            }
            keyGenerator.init(size, new SecureRandom());
            result = keyGenerator.generateKey().getEncoded();
            final SharedPreferences.Editor editor = context.getSharedPreferences("secure_preferences", Context.MODE_PRIVATE).edit();
            // The RSA pair must exist before wrapping, since getPublicKey needs it to return a
            // key.
            if (!keystoreKeyProvider.keyExists()) {
                keystoreKeyProvider.generateKeyIfMissing();
            }
            String storedValue;
            try {
                Cipher c = keystoreKeyProvider.getRsaCipher();
                c.init(Cipher.ENCRYPT_MODE, keystoreKeyProvider.getPublicKey(keystoreKeyProvider.alias));
                byte[] encryptedKey = c.doFinal(result);
                storedValue = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
            } catch (NoSuchPaddingException | InvalidKeyException | NoSuchAlgorithmException | IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
                storedValue = Base64.encodeToString(result, Base64.NO_WRAP);
            }
            editor.putString(key, storedValue);
            // apply writes to disk asynchronously, but later reads through SharedPreferences see
            // the new value at once.
            editor.apply();
        } else if (!keystoreKeyProvider.keyExists()) {
            // Without the alias, the private key that wrapped the stored value is gone. The entry
            // is removed, and the recursive call then sees no entry, so it creates a fresh key and
            // wraps it with a newly generated pair.
            prefs.edit().remove(key).apply();
            result = getOrCreateKey(size, key);
        } else {
            try {
                Cipher c = keystoreKeyProvider.getRsaCipher();
                KeyStore.PrivateKeyEntry entry = keystoreKeyProvider.getPrivateKeyEntry(keystoreKeyProvider.alias);
                c.init(Cipher.DECRYPT_MODE, entry != null ? entry.getPrivateKey() : null);
                byte[] encryptedKey = Base64.decode(encryptedKeyB64, Base64.NO_WRAP);
                result = c.doFinal(encryptedKey);
            } catch (Exception e) {
                e.printStackTrace();
                result = Base64.decode(encryptedKeyB64, Base64.NO_WRAP);
            }
        }
        return result;
    }
}

/*
 * Stand-in back end (not part of the app): the credential encoding the app's com.ey.common.SecurityUtils uses on
 * the wire: AES/CBC/PKCS5Padding with the shared SECURITY_KEY setting (content.json "securityKey", the same value
 * as the app's BuildConfig.SECURITY_KEY), a random 16-byte IV in front, all Base64 (standard, no line breaks).
 */
package com.ixrerex.android.etihad.standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Credentials {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_SIZE = 16;

    private final SecretKeySpec key;

    Credentials(String securityKey) {
        this.key = new SecretKeySpec(securityKey.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /** The plain value of an encrypted credential; a value that is not in that format is taken as plain. */
    String open(String value) {
        if (value == null) return null;
        try {
            byte[] bytes = Base64.getDecoder().decode(value.trim());
            if (bytes.length <= IV_SIZE) return value;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOfRange(bytes, 0, IV_SIZE)));
            return new String(cipher.doFinal(Arrays.copyOfRange(bytes, IV_SIZE, bytes.length)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return value;
        }
    }

    /** [plain] encrypted for the app, which decrypts it with the same setting. */
    String seal(String plain) {
        try {
            byte[] iv = new byte[IV_SIZE];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, IV_SIZE + enc.length);
            System.arraycopy(enc, 0, out, IV_SIZE, enc.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

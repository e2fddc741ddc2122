/*
 * Keeps an RSA key pair in the Android keystore under one alias. generateKeyIfMissing creates the
 * pair only when keyExists finds the alias absent. It uses KeyGenParameterSpec on API 23 and later
 * and KeyPairGeneratorSpec before that. getPrivateKeyEntry and getPublicKey read the pair back,
 * generating it first if needed, and getRsaCipher gives an uninitialised cipher for those keys.
 * Lookup errors are printed and become null or false instead of exceptions.
 */
package com.ixrerex.android.crypto.key;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class KeystoreKeyProvider {

    public final Context context;
    public final String alias;

    public KeystoreKeyProvider(Context context, String alias) {
        this.context = context;
        this.alias = alias;
    }

    /**
     * Returns at once if the alias already exists. Checked generation exceptions are rethrown
     * wrapped in RuntimeException.
     */
    public final void generateKeyIfMissing() {
        if (keyExists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The pair may encrypt and decrypt, has a 2048-bit modulus with public exponent F4
                // (65537), uses PKCS#1 padding and needs no user authentication.
                final KeyGenParameterSpec params = new KeyGenParameterSpec.Builder(
                        alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                        .setUserAuthenticationRequired(false)
                        .build();
                // With the AndroidKeyStore provider the pair is stored under the alias as it is
                // generated, so the returned KeyPair is not kept.
                final KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                gen.initialize(params);
                gen.generateKeyPair();
            } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                generateLegacyKey();
            } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Builds the pre-API-23 spec: a self-signed certificate valid from now until 100 years later,
     * a 1024-bit key, and a serial number from the absolute alias hash code. One alias therefore
     * always yields the same serial.
     */
    @RequiresApi
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void generateLegacyKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        end.add(Calendar.YEAR, 100);

        final KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=Sample Carrier , OU=JavaSoft, O=Sample, C=US"))
                .setSerialNumber(BigInteger.valueOf(Math.abs(alias.hashCode())))
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .setKeySize(1024)
                .build();
        final KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        gen.initialize(spec);
        gen.generateKeyPair();
    }

    /**
     * Yields the transformation "RSA/ECB/PKCS1Padding". The cipher comes back uninitialised, so
     * callers must init it with a key from this class.
     */
    public final Cipher getRsaCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        String transformationName = String.format("%s/%s/%s", KeyProperties.KEY_ALGORITHM_RSA, KeyProperties.BLOCK_MODE_ECB, KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1);
        return Cipher.getInstance(transformationName);
    }

    /**
     * Returns null when no private key entry is found. Otherwise the public key comes from the
     * entry's certificate.
     */
    public final PublicKey getPublicKey(String alias) {
        KeyStore.PrivateKeyEntry privateKeyEntry = getPrivateKeyEntry(alias);
        if (privateKeyEntry == null) return null;
        Certificate certificate = privateKeyEntry.getCertificate();
        return certificate.getPublicKey();
    }

    /**
     * The existence check and generation use the instance alias, while the entry is read for the
     * alias argument. The result is null when that entry is missing, is not a private key entry,
     * or any exception occurs.
     */
    public final KeyStore.PrivateKeyEntry getPrivateKeyEntry(String alias) {
        if (!keyExists()) {
            generateKeyIfMissing();
        }
        KeyStore.PrivateKeyEntry result = null;
        try {
            KeyStore aidKeyStore = KeyStore.getInstance("AndroidKeyStore");
            aidKeyStore.load(null);
            KeyStore.Entry entry = aidKeyStore.getEntry(alias, null);
            // instanceof is false for a null entry, so an absent alias also returns null.
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                return result;
            }
            result = (KeyStore.PrivateKeyEntry) entry;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens AndroidKeyStore anew on each call, so the result follows the keystore's current
     * contents. Each of the four checked exceptions prints a trace and yields false.
     */
    public boolean keyExists() {
        KeyStore keystore;
        try {
            keystore = KeyStore.getInstance("AndroidKeyStore");
            keystore.load(null);
            return keystore.containsAlias(alias);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (CertificateException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return false;
        }
    }

}

/*
 * Only builds and holds a SecureKeyProvider for the given context and alias.
 */
package com.ixrerex.android.crypto.key;

import android.content.Context;

public class RealmEncryptionKeyProvider {
    public final SecureKeyProvider secureKeyProvider;

    public RealmEncryptionKeyProvider(Context context, String alias) {
        secureKeyProvider = new SecureKeyProvider(context, alias);
    }
}

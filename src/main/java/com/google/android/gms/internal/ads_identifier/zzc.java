/*
 * Its static initializer only fetches this class's class loader and discards it.
 */
package com.google.android.gms.internal.ads_identifier;

public final class zzc {

    static {
        zzc.class.getClassLoader();
    }

}

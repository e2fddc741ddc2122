/*
 * Declares no members; asBinder is inherited from zza and returns null.
 */
package com.google.android.gms.internal.ads_identifier;

public final class zzd extends zza implements zzf {
}

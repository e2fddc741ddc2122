/*
 * Abstract class adding no members to what it extends and implements.
 */
package com.google.android.gms.internal.ads_identifier;

public abstract class zze extends zzb implements zzf {
}

/*
 * Binder interface whose asBinder returns null, so it exposes no binder.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

public class zza implements IInterface {
  @Override public final IBinder asBinder() {
    return null;
  }
}

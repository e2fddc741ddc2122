/*
 * Wraps an IBinder and an interface descriptor for raw binder calls. J1 obtains a request parcel
 * that already holds the descriptor token. K1 sends that parcel under a transaction code and
 * rethrows any remote exception.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zaa implements IInterface {
  public final IBinder q;
  public final String r;

  @Override public final IBinder asBinder() {
    return q;
  }

  public zaa(IBinder q, String r) {
    this.q = q;
    this.r = r;
  }

  public final Parcel J1() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(r);
    return parcel;
  }

  public final void K1(Parcel parcel, int code) {
    try {
      Parcel outputParcel = Parcel.obtain();
      try {
        q.transact(code, parcel, outputParcel, 0);
        outputParcel.readException();
      } finally {
        // Also recycles the caller's request parcel, so a parcel passed to K1 must not be used
        // afterwards.
        parcel.recycle();
        outputParcel.recycle();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

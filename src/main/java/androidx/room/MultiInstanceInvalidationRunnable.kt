/*
 * Runs one of two steps on a MultiInstanceInvalidationClient. Kind 0 registers with the service in
 * client.g, if there is one, storing X's result in client.e and adding observer f to tracker b.
 * Any other kind calls d on tracker b with that observer.
 */
package androidx.room

import android.os.RemoteException
import android.util.Log

class MultiInstanceInvalidationRunnable(val client: MultiInstanceInvalidationClient, val kind: Int) : Runnable {

     override fun run() {
        when (kind) {
            0 -> {
                try {
                    val service = client.g
                    if (service != null) {
                        client.e = service.X(client.h, client.a)
                        val tracker = client.b
                        val observer = client.f
                        tracker.a(observer)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> {
                val observer = client.f
                client.b.d(observer)
            }
        }
    }

}

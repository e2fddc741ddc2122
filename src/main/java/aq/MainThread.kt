package aq

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs [action] with [context] on the main thread (at once when already on it). */
fun runOnUiThread(context: Context, action: (Context) -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) action(context)
    else Handler(Looper.getMainLooper()).post { action(context) }
}

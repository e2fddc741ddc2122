/*
 * Hides the current alert after the delay, first removing every pending callback and message on
 * the handler.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import android.os.Handler
import com.tapadoo.alerter.Alerter

fun Alerter.hideAfterDelay(handler: Handler, delay: Long = 1_000L) {
    val r = Runnable { Alerter.hide() }
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed(r, delay)
}

package com.ixrerex.android.etihad.freamwork.extensions

/**
 * A single shared instance that reopens the global click gate.
 */
object ResetClickEnabled : Runnable {

    override fun run() {
        clickEnabled.set(true)
    }
}

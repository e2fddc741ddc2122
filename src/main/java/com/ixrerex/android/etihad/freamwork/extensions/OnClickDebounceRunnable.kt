/*
 * One shared runnable that reopens the clickEnabled gate when posted.
 */
package com.ixrerex.android.etihad.freamwork.extensions

object OnClickDebounceRunnable : Runnable {

    override fun run() {
        clickEnabled.set(true)
    }
}

/*
 * Runs the click action only while the shared clickEnabled gate is open, closes the gate at once,
 * and posts OnClickDebounceRunnable to reopen it after debounceMillis.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import android.view.View

class DebounceClickListener(
    private val action: (view: View) -> Unit,
    private val debounceMillis: Long
) : View.OnClickListener {

    override fun onClick(view: View?) {
        view.let {
            if (clickEnabled.get()) {
                clickEnabled.set(false)

                action(it!!)

                // reset flag
                handler.postDelayed(OnClickDebounceRunnable, debounceMillis)
            }
        }
    }
}

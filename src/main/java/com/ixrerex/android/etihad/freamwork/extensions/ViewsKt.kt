package com.ixrerex.android.etihad.freamwork.extensions

import runnables.PinCodeFragmentPostRunnable
import android.os.Handler
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

fun View.postOnView() {
    post(PinCodeFragmentPostRunnable(this))
}

/**
 * A single flag shared by every debounced view, so one accepted click blocks all of them.
 */
var clickEnabled = AtomicBoolean(true)
val handler = Handler()

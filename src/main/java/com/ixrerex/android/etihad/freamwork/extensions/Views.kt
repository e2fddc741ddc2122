package com.ixrerex.android.etihad.freamwork.extensions

import runnables.PinCodeFragmentPostRunnable
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.concurrent.atomic.AtomicBoolean

fun View.postOnView() {
    post(PinCodeFragmentPostRunnable(this))
}

/**
 * A single flag shared by every debounced view, so one accepted click blocks all of them.
 */
var clickEnabled = AtomicBoolean(true)
val handler = Handler()

/**
 * Runs [action] on click through the shared [clickEnabled] gate: a click is taken only when the
 * gate is open, and the gate reopens [debounceMillis] later. A view that is already attached gets
 * the gate reopened when it is detached; one not attached yet starts with the gate open.
 */
fun View.onClickDebounce(debounceMillis: Long = 750L, action: (View) -> Unit) {
    if (!isAttachedToWindow) {
        clickEnabled.set(true)
    } else {
        addOnAttachStateChangeListener(OnClickDebounceDoOnDetach(this))
    }
    setOnClickListener(DebounceClickListener(action, debounceMillis))
}

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

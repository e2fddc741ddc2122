package com.ixrerex.android.etihad.freamwork.customviews

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * Progress bar that waits [MIN_DELAY] ms before it shows, so short loads never flash it, and once
 * shown stays at least [MIN_SHOW_TIME] ms. The toolbar binding drives it through the public
 * state below: [showRequested] is the last requested state, [startTime] the uptime at which the
 * bar was shown (-1 while hidden), [delayedShow] and [delayedHide] the pending changes.
 */
class ContentLoadingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, 0) {

    @JvmField
    var startTime = -1L

    @JvmField
    var showRequested = false

    @JvmField
    var isAttached = false

    @JvmField
    val delayedHide = Runnable {
        startTime = -1L
        visibility = View.GONE
    }

    @JvmField
    val delayedShow = Runnable {
        if (showRequested) {
            startTime = SystemClock.uptimeMillis()
            visibility = View.VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        if (showRequested && visibility != View.VISIBLE) {
            postDelayed(delayedShow, MIN_DELAY)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
        removeCallbacks(delayedHide)
        removeCallbacks(delayedShow)
        if (!showRequested && startTime != -1L) {
            visibility = View.GONE
        }
        startTime = -1L
    }

    companion object {
        const val MIN_DELAY = 500L
        const val MIN_SHOW_TIME = 500L
    }
}

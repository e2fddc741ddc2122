/*
 * Wraps a click action; with disableAfterClick set, it clears the stored view's click listener
 * before running the action.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import android.view.View

class OnClickSeveralTimesAction(
    private val disableAfterClick: Boolean,
    private val view: View,
    private val action: ((View) -> Unit)
) : ((View) -> Unit) {
    override fun invoke(clickedView: View) {
        if (disableAfterClick) {
            view.setOnClickListener(null)
        }
        action.invoke(clickedView)
    }
}

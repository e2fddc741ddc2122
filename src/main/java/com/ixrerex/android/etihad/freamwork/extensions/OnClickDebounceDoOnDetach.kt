/*
 * Reopens the shared clickEnabled gate when the view detaches, first unregistering itself from
 * that view.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import android.view.View

class OnClickDebounceDoOnDetach(private val view: View) :
    View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        clickEnabled.set(true)
    }

    override fun onViewAttachedToWindow(v: View) {
    }
}

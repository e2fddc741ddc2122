/*
 * Function object that forwards each call to onDismiss; AncillaryBottomBarContent uses it to wrap
 * onContinue.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

internal class InvokeCallback(
    private val onDismiss: Function0<Unit>
) : Function0<Unit> {

    override fun invoke() {
        onDismiss.invoke()
    }
}

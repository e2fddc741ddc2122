/*
 * Behaves exactly like SubmitContentsAction: a handler with no arguments that calls
 * callbackState.contentsToSubmitState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

internal class SubmitContentsAltAction(
    private val callbackState: EmergencyContactCallbackState
) : () -> Unit {
    override fun invoke() {
        callbackState.contentsToSubmitState()
    }
}

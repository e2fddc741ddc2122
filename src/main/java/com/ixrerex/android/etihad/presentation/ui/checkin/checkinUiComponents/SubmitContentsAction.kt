/*
 * A handler with no arguments that asks callbackState to prepare the contents for submission
 * through contentsToSubmitState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

internal class SubmitContentsAction(
    private val callbackState: EmergencyContactCallbackState
) : () -> Unit {
    override fun invoke() {
        callbackState.contentsToSubmitState()
    }
}

/*
 * Forwards each invocation to callbacks.onResetValidation, adapting that call to a plain
 * no-argument function type.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks

internal class ResetValidationAction(val callbacks: ReviewDetailsCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onResetValidation()
    }
}

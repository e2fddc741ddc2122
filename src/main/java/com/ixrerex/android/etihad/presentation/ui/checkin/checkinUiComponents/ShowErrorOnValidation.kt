/*
 * Toggles the error flag through onShowErrorChange once contact-info validation has been
 * triggered.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.State

import com.ey.model.feature.checkin.ContactInfoState

internal fun showErrorOnValidation(
    contactInfoState: State<ContactInfoState>,
    showError: Boolean,
    onShowErrorChange: (Boolean) -> Unit,
) {
    // A count of zero or less leaves the flag unchanged; each call with a positive count flips it
    // again.
    if (contactInfoState.value.triggerContactInfoValidation > 0)
        onShowErrorChange(!showError)
}

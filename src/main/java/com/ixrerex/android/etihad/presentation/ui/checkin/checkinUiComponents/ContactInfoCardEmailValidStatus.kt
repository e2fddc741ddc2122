package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

/** Stateless email valid-status routes the result through the nested callback state. */
internal class ContactInfoCardEmailValidStatus(private val callbacks: ContactInfoCallbackState) : (Boolean) -> Unit {
    /**
     * Slot 1 is the email slot, the same one loadDefaultCountry uses for its email check.
     */
    override fun invoke(isValid: Boolean) {
        callbacks.onValidStatusUpdate(1, isValid)
    }
}

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

/** Stateless mobile valid-status routes the result through the nested callback state. */
internal class ContactInfoCardMobileValidStatus(private val callbacks: ContactInfoCallbackState) : (Boolean) -> Unit {
    /**
     * Slot 2 is the phone slot, matching the phone status loadDefaultCountry reports.
     */
    override fun invoke(isValid: Boolean) {
        callbacks.onValidStatusUpdate(2, isValid)
    }
}

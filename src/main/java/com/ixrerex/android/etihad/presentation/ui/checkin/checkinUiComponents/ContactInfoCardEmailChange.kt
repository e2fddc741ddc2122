package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

/** Stateless email-change routes the value through the nested callback state. */
internal class ContactInfoCardEmailChange(private val callbacks: ContactInfoCallbackState) : (String) -> Unit {
    /**
     * Passes the text unchanged; unlike the mobile number, no characters are filtered here.
     */
    override fun invoke(newValue: String) {
        callbacks.onEmailChange(newValue)
    }
}

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

/** Stateless mobile-number change strips non-digits and routes the value through the nested callback state. */
internal class ContactInfoCardMobileNumberChange(private val callbacks: ContactInfoCallbackState) : (String) -> Unit {
    override fun invoke(inputText: String) {
        // Drops spaces, '+' and every other character outside '0'..'9', so "050 12-34" becomes
        // "0501234".
        val digitsOnly = inputText.filter { ch -> ch in ('0'..'9') }
        callbacks.onMobileNumberChange(digitsOnly)
    }
}

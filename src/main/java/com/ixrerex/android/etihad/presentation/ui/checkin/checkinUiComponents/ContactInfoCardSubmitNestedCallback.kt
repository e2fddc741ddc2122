package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

/** Stateless nested submit-clicked callback routed through the callback state. */
internal class ContactInfoCardSubmitNestedCallback(private val callbacks: ContactInfoCallbackState) : () -> Unit {
    /**
     * Behaves exactly like ContactInfoCardSubmitCallback; only the type differs.
     */
    override fun invoke() {
        callbacks.contentsToSubmitState()
    }
}

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

/** Stateless submit-clicked callback routed through the callback state. */
internal class ContactInfoCardSubmitCallback(private val callbacks: ContactInfoCallbackState) : () -> Unit {
    /**
     * Does the same as ContactInfoCardSubmitNestedCallback: both only call contentsToSubmitState
     * on the callbacks.
     */
    override fun invoke() {
        callbacks.contentsToSubmitState()
    }
}

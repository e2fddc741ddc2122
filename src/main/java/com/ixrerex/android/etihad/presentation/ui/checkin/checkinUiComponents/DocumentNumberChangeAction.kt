/*
 * Handles a document number edit by mirroring the text into local state and reporting an updated
 * passenger copy.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

private class DocumentNumberChangeAction(
    private val textState: MutableState<String>,
    private val onChange: (PassengerInfoViewState) -> Unit,
    private val passengerInfo: PassengerInfoViewState
) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
        // Copies the passengerInfo captured at construction, not any result of an earlier call.
        val updated = passengerInfo.copy(documentNumber = text)
        onChange(updated)
    }
}

/*
 * Handles edits to the green card document number: writes the typed text to textState, then sends
 * onValueChange a copy of the captured viewState with documentNumber replaced.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState

internal class GreenCardDocumentNumberChange(
    private val onValueChange: Function1<GreenCardInfoViewState, Unit>,
    private val viewState: GreenCardInfoViewState,
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        textState.value = it
        val updated = viewState.copy(documentNumber = textState.value)
        onValueChange(updated)
    }
}

/*
 * Handles edits to the document number by updating the local text holder and sending a state copy
 * that carries the new number.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class DocumentNumberChangeLambda(
    private val onChange: (VisaInfoViewState) -> Unit,
    private val state: VisaInfoViewState,
    private val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The text holder is set first, so the field's text does not depend on what onChange does
        // with the copy.
        textState.value = value
        onChange(state.copy(documentNumber = value))
    }
}

/*
 * Clears any scanned document, hides the manual-edit confirmation, and then switches the flow to
 * passport entry.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.DocumentType
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class ClearScanAndSelectPassportAction(
    private val viewState: PassengerInfoViewState,
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val onPassportSelected: (DocumentType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onStateChange(
            viewState.copy(
                scannedDoc = null,
                showEditDetailsManuallyConfirmation = false
            )
        )
        // This runs after onStateChange, so the cleared state is pushed before PASSPORT is
        // reported as the chosen document type.
        onPassportSelected(DocumentType.PASSPORT)
    }
}

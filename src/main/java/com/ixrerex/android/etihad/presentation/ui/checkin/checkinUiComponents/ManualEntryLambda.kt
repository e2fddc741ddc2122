package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.DocumentType
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class ManualEntryLambda(
    private val state: VisaInfoViewState,
    private val onStateChange: (VisaInfoViewState) -> Unit,
    private val onDocumentSelected: (DocumentType) -> Unit,
) : () -> Unit {
    /**
     * Drops the scanned document before reporting the visa type, so the state update is sent
     * first.
     */
    override fun invoke() {
        onStateChange(
            state.copy(
                scannedDoc = null,
                showEditDetailsManuallyConfirmation = false,
            ),
        )
        onDocumentSelected(DocumentType.VISA)
    }
}

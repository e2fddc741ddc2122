/*
 * Routes the choice from the scan-or-manual prompt. Scanning requests a visa document. Manual
 * entry raises the edit confirmation. Any other option, or a null one, closes both prompts. Every
 * branch hides the retry option.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.DocumentType
import com.ixrerex.android.etihad.presentation.ConfirmationDataOption
import com.ixrerex.android.etihad.presentation.ScanConfirmationType
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class DocumentTypeSelectedLambda(
    private val state: VisaInfoViewState,
    private val onDocumentTypeSelected: (DocumentType) -> Unit,
    private val onStateChange: (VisaInfoViewState) -> Unit,
) : (ConfirmationDataOption?) -> Unit {
    override fun invoke(option: ConfirmationDataOption?) {
        when {
            // A null option gives a null code, which matches neither type and so reaches the else
            // branch.
            option?.code == ScanConfirmationType.TYPE_SCAN -> {
                // The document request goes out before the state update, and the update uses the
                // state captured at construction.
                onDocumentTypeSelected(DocumentType.VISA)
                onStateChange(state.copy(showRetryOption = false))
            }
            option?.code == ScanConfirmationType.TYPE_MANUAL ->
                onStateChange(
                    state.copy(
                        showRetryOption = false,
                        showEditDetailsManuallyConfirmation = true,
                    ),
                )
            else -> onStateChange(
                state.copy(
                    showRetryOption = false,
                    showEditDetailsManuallyConfirmation = false,
                ),
            )
        }
    }
}

/*
 * Turns the option picked in the scan confirmation prompt into the two prompt flags of the view
 * state. A scan choice also reports PASSPORT as the document type, and an edit choice shows the
 * manual-edit confirmation.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.DocumentType
import com.ixrerex.android.etihad.presentation.ConfirmationDataOption
import com.ixrerex.android.etihad.presentation.ScanConfirmationType
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class ScanOptionSelectedHandler(
    private val viewState: PassengerInfoViewState,
    private val onPassportSelected: (DocumentType) -> Unit,
    private val onStateChange: (PassengerInfoViewState) -> Unit
) : (ConfirmationDataOption?) -> Unit {
    override fun invoke(option: ConfirmationDataOption?) {
        // No option clears both flags; an unhandled type leaves the state untouched
        val (showRetry, showEdit) = when (option?.code) {
            null -> false to false
            ScanConfirmationType.TYPE_SCAN -> {
                // This is reported before onStateChange runs, so the passport selection comes
                // before the flags are cleared.
                onPassportSelected(DocumentType.PASSPORT)
                false to false
            }
            // For example, code EDIT gives (false, true): the retry option stays hidden and the
            // manual-edit confirmation is shown.
            ScanConfirmationType.EDIT -> false to true
            else -> return
        }
        // Only null, TYPE_SCAN and EDIT reach this point. Both flags are set from the pair and
        // other fields come from the captured view state.
        onStateChange(
            viewState.copy(
                showRetryOption = showRetry,
                showEditDetailsManuallyConfirmation = showEdit
            )
        )
    }
}

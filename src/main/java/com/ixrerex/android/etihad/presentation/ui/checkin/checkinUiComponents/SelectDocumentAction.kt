/*
 * Action that copies the selected document type's value into the document number and hides the
 * retry option. It then reports the updated passenger state and sends the inverted captured flag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.DocumentTypeData
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class SelectDocumentAction(
    private val documentNumberState: MutableState<String>,
    private val documentTypeState: MutableState<DocumentTypeData?>,
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val passengerState: PassengerInfoViewState,
    private val onFlagChanged: (Boolean) -> Unit,
    private val flag: Boolean,
    private val showRetryOptionState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With no selected type or a null value, the number becomes an empty string.
        documentNumberState.value = documentTypeState.value?.value.orEmpty()
        showRetryOptionState.value = false
        onStateChange(passengerState.copy(documentNumber = documentTypeState.value?.value.orEmpty()))
        onFlagChanged(!flag)
    }
}

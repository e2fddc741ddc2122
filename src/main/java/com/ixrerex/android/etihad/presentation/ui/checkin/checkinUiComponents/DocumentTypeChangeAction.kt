/*
 * Applies the document type held in documentTypeState: it writes its value into textState, closes
 * the dropdown, sends a PassengerInfoViewState copy with that documentType through
 * onViewStateChange, then reports !isLocked through onUnlockedChange.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.DocumentTypeData
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class DocumentTypeChangeAction(
    private val textState: MutableState<String>,
    private val documentTypeState: MutableState<DocumentTypeData?>,
    private val onViewStateChange: (PassengerInfoViewState) -> Unit,
    private val viewState: PassengerInfoViewState,
    private val onUnlockedChange: (Boolean) -> Unit,
    private val isLocked: Boolean,
    private val showDropdown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null selection or a null value becomes an empty string, so both the text and
        // documentType are cleared rather than set to null.
        textState.value = documentTypeState.value?.value.orEmpty()
        showDropdown.value = false
        onViewStateChange(
            viewState.copy(
                documentType = documentTypeState.value?.value.orEmpty()
            )
        )
        onUnlockedChange(!isLocked)
    }
}

/*
 * Confirms a document type chosen from a menu by hiding the menu, updating the shown text,
 * reporting an updated view state and then flipping the expanded flag. The shown text must be set
 * before the copy is built, because documentTypeText is read back from selectedValueState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.DocumentTypeData
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState

internal class GreenCardDocumentTypeConfirmAction(
    private val documentTypeState: MutableState<DocumentTypeData?>,
    private val onStateChange: Function1<GreenCardInfoViewState, Unit>,
    private val viewState: GreenCardInfoViewState,
    private val onExpandedChange: Function1<Boolean, Unit>,
    private val expanded: Boolean,
    private val menuVisibleState: MutableState<Boolean>,
    private val selectedValueState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        menuVisibleState.value = false
        // A null selection keeps the earlier shown text and stored key.
        selectedValueState.value = documentTypeState.value?.value ?: selectedValueState.value
        val updated =
            viewState.copy(
                documentType = documentTypeState.value?.key ?: viewState.documentType,
                documentTypeText = selectedValueState.value
            )
        onStateChange(updated)
        // Reports the opposite of the expanded value captured at build time, so an instance built
        // with true sends false.
        onExpandedChange(!expanded)
    }
}

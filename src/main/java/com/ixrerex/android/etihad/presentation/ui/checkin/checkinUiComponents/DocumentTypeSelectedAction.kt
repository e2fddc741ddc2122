/*
 * A no-argument callback that ends a document-type pick: it reads the held DocumentTypeData,
 * writes its display value into a shared Ref box, and pushes a copied VisaInfoViewState. The view
 * state and expanded flag are snapshots taken at construction.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.DocumentTypeData
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

// Closes the selection, stores the selected document type and applies it to the view state
internal class DocumentTypeSelectedAction(
    private val selectedValueRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val documentState: MutableState<DocumentTypeData?>,
    private val onViewStateChange: (VisaInfoViewState) -> Unit,
    private val viewState: VisaInfoViewState,
    private val onExpandedChange: (Boolean) -> Unit,
    private val expanded: Boolean,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        expandedState.value = false
        // With no selection, both the Ref text and documentType below become empty strings.
        selectedValueRef.element = documentState.value?.value ?: ""
        onViewStateChange.invoke(
            viewState.copy(
                documentType = documentState.value?.key ?: "",
                documentTypeText = selectedValueRef.element
            )
        )
        // Toggles from the captured flag: with expanded=true this always reports false.
        onExpandedChange.invoke(!expanded)
    }
}

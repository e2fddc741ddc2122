package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.DocumentTypeData

// Updates a mutable state target with the selected document type data
internal class SetDocumentTypeAction(
    private val state: MutableState<DocumentTypeData?>
) : (DocumentTypeData) -> Unit {

    override fun invoke(entry: DocumentTypeData) {
        // Only records the entry. The view state is not changed here.
        state.value = entry
    }
}

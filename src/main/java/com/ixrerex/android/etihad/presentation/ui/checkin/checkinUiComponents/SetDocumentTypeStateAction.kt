/*
 * Records a picked DocumentTypeData in the given state and nothing else; DocumentTypeChangeAction
 * later reads such a state to apply the choice.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.DocumentTypeData

internal class SetDocumentTypeStateAction(
    private val state: MutableState<DocumentTypeData?>,
) : (DocumentTypeData) -> Unit {
    override fun invoke(documentType: DocumentTypeData) {
        state.value = documentType
    }
}

/*
 * Callback that stores each selected document type in the held nullable Compose state, replacing
 * any earlier selection.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.DocumentTypeData

internal class DocumentTypeSelectedCallback(
    private val state: MutableState<DocumentTypeData?>,
) : (DocumentTypeData) -> Unit {
    override fun invoke(it: DocumentTypeData) { state.value = it }
}

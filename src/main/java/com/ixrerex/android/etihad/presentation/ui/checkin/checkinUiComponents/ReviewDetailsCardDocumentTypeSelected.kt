/*
 * Has the same empty handler shape as ReviewDetailsCardDocumentTypeChanged, but is kept as a
 * distinct object.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.DocumentType

// Ignores the selected document type.
internal object ReviewDetailsCardDocumentTypeSelected : (DocumentType) -> Unit {
    override fun invoke(type: DocumentType) {
    }
}

/*
 * Fills a (DocumentType) -> Unit parameter with one stateless object instead of a new lambda at
 * each use.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.DocumentType

// Ignores the selected document type.
internal object ReviewDetailsCardDocumentTypeChanged : (DocumentType) -> Unit {
    override fun invoke(type: DocumentType) {
    }
}

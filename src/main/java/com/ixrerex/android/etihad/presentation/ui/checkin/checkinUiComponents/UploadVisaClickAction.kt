/*
 * A no-argument click callback. It first reports DocumentType.VISA to the selection callback, then
 * sends the upload-visa analytics action.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.checkin.DocumentType

// Selects the visa document type and tracks the upload visa click
internal class UploadVisaClickAction(
    private val onDocumentSelected: (DocumentType) -> Unit,
    private val onTrackAction: (AdobeTrackActionModel) -> Unit
) : () -> Unit {

    override fun invoke() {
        onDocumentSelected(DocumentType.VISA)
        // Tracking runs after selection, so it fires only if the selection callback returns
        // normally.
        onTrackAction(
            AdobeTrackActionModel(
                linkName = AdobeEventName.UPLOAD_VISA_CLICK.eventName
            )
        )
    }
}

/*
 * Maps a DocumentTypeData to its value as a function object; a null value comes back as null.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.DocumentTypeData

internal object DocumentTypeValueMapper : (DocumentTypeData) -> String? {
    override fun invoke(documentType: DocumentTypeData): String? {
        return documentType.value
    }

}

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.DocumentTypeData

/**
 * Uses each entry's value as its label, and a null value passes through.
 */
internal object DocumentTypeValueMapper : (DocumentTypeData) -> String? {
    override fun invoke(entry: DocumentTypeData): String? = entry.value
}

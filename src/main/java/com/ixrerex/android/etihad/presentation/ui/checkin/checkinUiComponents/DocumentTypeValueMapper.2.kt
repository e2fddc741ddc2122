package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.DocumentTypeData

/**
 * Returns the item's value unchanged, which may be null.
 */
internal object DocumentTypeValueMapper : (DocumentTypeData) -> String? {
    override fun invoke(it: DocumentTypeData): String? = it.value
}

/*
 * Wraps AncillaryPassengerList so it can be redrawn later with the stored passengers,
 * translations, callback and enabled flag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel

/**
 * Runs [AncillaryPassengerList] again with the same arguments when its scope is recomposed.
 */
internal class AncillaryPassengerListContent(
    private val passengers: List<AncillaryPresentationModel>?,
    private val itemDetails: Map<String, String>,
    private val onItemChecked: (Int, AncillaryPresentationModel, Boolean) -> Unit,
    private val enabled: Boolean
) {
    /**
     * A null passengers list is passed on as an empty list.
     */
    @Composable
    operator fun invoke() {
        // The list reports a selection as (item, isChecked, index). The lambda reorders these to
        // (index, item, isChecked) to match onItemChecked.
        AncillaryPassengerList(
            passengers = passengers.orEmpty(),
            translations = itemDetails,
            onPassengerSelected = { item, isChecked, index -> onItemChecked(index, item, isChecked) },
            isEnabled = enabled
        )
    }
}

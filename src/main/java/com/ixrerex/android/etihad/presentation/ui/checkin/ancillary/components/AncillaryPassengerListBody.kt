/*
 * Draws the passenger list body as one item card per passenger, with a divider between
 * neighbouring cards. Each card's check change is reported to onItemChecked together with that
 * passenger's index and model.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel

/**
 * Content of [AncillaryPassengerList]: one item card per passenger, separated by dividers.
 */
internal class AncillaryPassengerListBody(
    private val passengers: List<AncillaryPresentationModel>?,
    private val itemDetails: Map<String, String>,
    private val enabled: Boolean,
    private val onItemChecked: (Int, AncillaryPresentationModel, Boolean) -> Unit
) {
    /**
     * A null passengers list draws nothing. The enabled flag is passed to each card as
     * shouldShowStatus.
     */
    @Composable
    operator fun invoke() {
        (passengers ?: emptyList()).forEachIndexed { index, item ->
            AncillariesDetailsItemCard(
                traveler = item,
                onAddTraveler = { isChecked -> onItemChecked(index, item, isChecked) },
                language = itemDetails,
                shouldShowStatus = enabled
            )
            // A divider goes only between cards, never after the last one. For example, with 3
            // passengers, dividers follow indexes 0 and 1.
            if (index != passengers?.lastIndex)
                AncillaryDivider()
        }
    }
}

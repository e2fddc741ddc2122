/*
 * Rebuilds the selected lounges from the full lounge list and then recalculates the total price
 * from that selection.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel

suspend fun syncSelectedLounges(
    allLoungeList: List<AncillaryPresentationModel>?,
    selectedItems: MutableState<List<AncillaryPresentationModel>>,
    serviceItem: ServiceItem,
    loungeStateFlightPrice: MutableState<Double?>
) {
    // Keeps only lounges whose travellerDetail.isAlreadyAdded is true. For example, 3 lounges with
    // 2 added give 2 selected. A null list gives an empty list.
    selectedItems.value = allLoungeList
        ?.filter { it.travellerDetail?.isAlreadyAdded == true }
        ?: emptyList()

    // This runs after the assignment, so the price is based on the refreshed selection.
    updateTotalPrice(
        selectedItems = selectedItems.value,
        serviceItem = serviceItem,
        loungeStateFlightPrice = loungeStateFlightPrice
    )
}

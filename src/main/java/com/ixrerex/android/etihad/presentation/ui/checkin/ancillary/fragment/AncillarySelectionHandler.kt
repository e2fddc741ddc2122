/*
 * Turns a change in passenger selection on the priority access screen into add and delete requests
 * on the fragment's shared view model, plus add analytics. It reads the ancillary response, the
 * traveller list and the unpaid item from Compose state only when invoked, so it sees the values
 * current at that moment. It finds the journey that matches the view model's search text and keeps
 * only travellers whose selection differs from what is already added. It then either posts all of
 * them or splits them into posts and deletes.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.State

import com.ey.adobe.model.AdobeEventCheckIn
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.JourneyHelper

internal class AncillarySelectionHandler(
    private val fragment: PriorityAccessFragment,
    private val ancillaryState: State<Resource<AncillaryResponse>>,
    private val travelersState: State<List<AncillaryPresentationModel>?>,
    private val unpaidItemState: State<ServiceItem?>,
) : (List<AncillaryPresentationModel>, Boolean) -> Unit {

    override fun invoke(travelers: List<AncillaryPresentationModel>, selected: Boolean) {
        val ancillaryResponse = ancillaryState.value
        val journeys = ancillaryResponse.data?.journeys?.journeys
        val journey = JourneyHelper
            .getCorrespondingJourneyUsingFlightId(
                journeys,
                fragment.ancillaryViewModel.searchText,
            )
        // When no journey matches, the safe call yields null and toString() turns it into the text
        // "null", which is still passed on as the trip id.
        val tripId = journey?.id.toString()
        // A traveller counts as changed only when its selected flag differs from its added flag. A
        // null detail makes both sides null, so that traveller is left out, and a null list gives
        // no changes.
        val changedTravelers = travelersState.value
            ?.filter { it.travellerDetail?.isPassengerSelected != it.travellerDetail?.isAlreadyAdded }
            ?: emptyList()
        val titleStr = fragment.title.orEmpty()

        // Only selected set to true together with an explicit false unpaid flag takes this path. A
        // null item or a null flag falls through to the else branch.
        if (selected && unpaidItemState.value?.isUnpaidItemAvailable == false) {
            val servicePayload = changedTravelers
                // The view model builds each traveller's service request from these.
                .filterTo(ArrayList()) { model -> model.travellerDetail != null }
            fragment.ancillaryViewModel.postAncillaryService(servicePayload, tripId)
            fragment.trackAncillaryAddedAnalytics(
                changedTravelers = changedTravelers,
                title = titleStr,
                checkInViewModel = fragment.checkInViewModel,
            )
        } else {
            // Changed travellers already marked as added go to the post list. Every other changed
            // traveller, including one with a null added flag, goes to delete.
            val addTravelers = changedTravelers.filter { it.travellerDetail?.isAlreadyAdded == true }
            val deleteTravelers = changedTravelers.filter { it.travellerDetail?.isAlreadyAdded != true }

            val servicePayload = addTravelers
                // The view model builds each traveller's service request from these.
                .filterTo(ArrayList()) { model -> model.travellerDetail != null }

            if (servicePayload.isNotEmpty()) {
                fragment.ancillaryViewModel.postAncillaryService(servicePayload, tripId)

                fragment.trackAncillaryAddedAnalytics(
                    changedTravelers = addTravelers,
                    title = titleStr,
                    checkInViewModel = fragment.checkInViewModel,
                )

                val selectedProduct = listOf(
                    AdobeEventCheckIn.ProductListItem(
                        name = fragment.title,
                        quantity = servicePayload.size,
                        priceTotal = addTravelers.sumOf { it.travellerDetail?.unitPrices?.total ?: 0.0 },
                    ),
                )
                val adobeEventCheckIn = AdobeEventCheckIn(
                    productListItems = selectedProduct,
                )

                fragment.checkInViewModel.sendAdobeAnalytics(
                    AdobeTrackActionModel(AdobeEventName.ANCILLARY_ADDED.eventName, AdobeEventName.ANCILLARY_ADDED.eventName),
                    adobeEventCheckIn,
                )
            }

            // Service ids are joined with commas, so ids A1 and B2 give "A1,B2". Travellers
            // without an id are dropped, and an empty result skips the delete call.
            val deleteServiceIds = deleteTravelers.mapNotNull { it.travellerDetail?.unpaidItemServiceId }
            val payLoad = deleteServiceIds.joinToString(",")

            if (payLoad.isNotEmpty()) {
                fragment.ancillaryViewModel.deleteAncillaryService(tripId, payLoad)
            }
        }
    }
}

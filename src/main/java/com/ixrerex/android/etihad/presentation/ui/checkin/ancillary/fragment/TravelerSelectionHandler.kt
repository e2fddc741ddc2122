/*
 * Applies the travellers' lounge selections by comparing each traveller's selected flag to its
 * already-added flag and sending only the changes to the shared ancillary view model. The journey
 * id comes from the ancillary response, matched by the flight id held in the view model's
 * searchText. With navigation requested and no unpaid item on the service, every changed traveller
 * is posted. Otherwise already-added travellers are posted and the unpaid service ids of the rest
 * are deleted in one call. Each post is followed by an Adobe added event sent through the
 * fragment.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.State

import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.JourneyHelper

internal class TravelerSelectionHandler(
    private val fragment: LoungeAccessFragment,
    private val travelersState: State<List<AncillaryPresentationModel>?>,
    private val resourceState: State<Resource<AncillaryResponse?>>,
    private val serviceItemState: State<ServiceItem?>
) : (List<AncillaryPresentationModel>, Boolean) -> Unit {

    override fun invoke(list: List<AncillaryPresentationModel>, nextScreenNavigate: Boolean) {
        val allTravelers = travelersState.value ?: emptyList()

        // Keeps travellers whose two flags differ, such as selected but not yet added, or added
        // but now deselected; a traveller with no detail has null on both sides and is skipped.
        val changedTravelers = allTravelers.filter {
            it.travellerDetail?.isPassengerSelected != it.travellerDetail?.isAlreadyAdded
        }

        val journeys = resourceState.value.data?.journeys?.journeys
        val correspondingJourney = JourneyHelper.getCorrespondingJourneyUsingFlightId(
            journeys = journeys,
            flightId = fragment.ancillaryViewModel.searchText
        )
        // If no journey matches, the safe call yields null and the id becomes the text null.
        val journeyId = correspondingJourney?.id.toString()

        // Only an explicit false counts here; a null service item or a null flag takes the else
        // branch.
        if (nextScreenNavigate && serviceItemState.value?.isUnpaidItemAvailable == false) {
            // The view model builds each traveller's service request from these.
            val postRequest = changedTravelers.filter { it.travellerDetail != null }

            fragment.ancillaryViewModel.postAncillaryService(
                journeyId = journeyId,
                passengerList = ArrayList(postRequest)
            )

            // Track adobe analytics for newly added ancillaries
            fragment.trackAncillaryAddedAnalytics(
                changedTravelers = changedTravelers,
                title = fragment.title ?: "",
                checkInViewModel = fragment.checkInViewModel
            )

        } else {
            // Separating new and deselected travelers
            val (alreadyAdded, newlySelected) = changedTravelers.partition {
                // An isAlreadyAdded of false or null puts the traveller in the second list.
                it.travellerDetail?.isAlreadyAdded == true
            }

            // Post services for travelers whose service was already added
            val postRequest = alreadyAdded.filter { it.travellerDetail != null }

            if (postRequest.isNotEmpty()) {
                fragment.ancillaryViewModel.postAncillaryService(
                    journeyId = journeyId,
                    passengerList = ArrayList(postRequest)
                )

                // Track adobe analytics for newly added ancillaries
                fragment.trackAncillaryAddedAnalytics(
                    changedTravelers = alreadyAdded,
                    title = fragment.title ?: "",
                    checkInViewModel = fragment.checkInViewModel
                )
            }

            // Delete unpaid services
            val serviceIdToDelete = newlySelected.mapNotNull {
                it.travellerDetail?.unpaidItemServiceId
            }

            // For example ids S1 and S2 become S1,S2; with no ids the string is empty and no
            // delete request is made.
            val commaSeparatedServiceIds = serviceIdToDelete.joinToString(",")

            if (commaSeparatedServiceIds.isNotEmpty()) {
                fragment.ancillaryViewModel.deleteAncillaryService(
                    journeyId = journeyId,
                    serviceIds = commaSeparatedServiceIds
                )
            }
        }
    }
}

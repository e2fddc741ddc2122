/*
 * Journey ids are read from the ancillary view model's current pass data at call time. Each
 * handled mode acts first and then tracks its button click with Adobe Analytics.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.checkin.ancillary.AncillaryMode
import com.ey.model.feature.checkin.ancillary.Passenger

// Removes the passenger's service or opens the seat map to change it, depending on its mode.
internal class PassengerActionHandler(private val fragment: AncillariesFragment) : (Passenger) -> Unit {
    override fun invoke(passenger: Passenger) {
        // Modes other than DELETE and EDIT do nothing and send no analytics.
        when (passenger.mode) {
            // Deletion needs only the journey id and the passenger's service id; a missing journey
            // id is sent as an empty string.
            AncillaryMode.DELETE -> {
                val viewModel = fragment.ancillaryViewModel
                val journeyId = fragment.ancillaryViewModel.passAncillaryData.value.journeyId
                viewModel.deleteAncillaryService(journeyId ?: "", passenger.serviceId)
                fragment.checkInViewModel.sendAdobeAnalytics(
                    AdobeTrackActionModel(linkName = AdobeLinkName.REMOVE_BUTTON_CLICK.value)
                )
            }
            // Editing sends the journey, flight, traveller and journey element ids to the seat
            // map, with null journey ids replaced by empty strings.
            AncillaryMode.EDIT -> {
                val journeyElementId = fragment.ancillaryViewModel.passAncillaryData.value.journeyElementId ?: ""
                val journeyId = fragment.ancillaryViewModel.passAncillaryData.value.journeyId
                fragment.navigateToSeatMap(
                    journeyId ?: "",
                    passenger.flightId,
                    passenger.travellerId,
                    journeyElementId
                )
                fragment.checkInViewModel.sendAdobeAnalytics(
                    AdobeTrackActionModel(linkName = AdobeLinkName.CHANGE_BUTTON_CLICK.value)
                )
            }
            else -> {}
        }
    }
}

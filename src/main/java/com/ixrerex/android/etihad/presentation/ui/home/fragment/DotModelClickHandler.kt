/*
 * Turns a tap on a DOTPresentationModel into one action chosen from its check-in status flags:
 * opening the flight-load page, showing boarding passes, starting check-in or opening a rebooking
 * page. Because it implements Function1, an instance can serve as a (DOTPresentationModel) -> Unit
 * callback. It reaches view models, navigation and analytics only through the HomeFragment it
 * holds.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import android.os.Bundle
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobePageName
import com.ey.common.extentions.StringExtensions
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.FlightHelper
import java.net.URLEncoder

private class DotModelClickHandler(
    private val fragment: HomeFragment
) : Function1<DOTPresentationModel, Unit> {
    /**
     * The flags are tested in this order and at most one branch runs, so a null check-in response
     * or a status with no flag set does nothing.
     */
    override fun invoke(model: DOTPresentationModel) {
        val checkInResponse = model.checkInStatusResponse
        val journeyId = checkInResponse?.journeyId
        val status = checkInResponse?.buttonToDisplay
        val lastName = model.lastName
        val recordLocator = model.pnr
        if (status?.showFlightLoad == true) {
            val label = AdobeLinkName.FLIGHT_LOAD.value
            fragment.triggerAnalyticsEvent(linkName = label)
            fragment.homeViewModel.openFlightLoadUrl(
                FlightHelper.getFlightLoadUrl(recordLocator, lastName, fragment.resourceKit)
            )
        } else {
            val flightId = model.flightId
            val travellerCount = model.totalTravellerCount
            // Exactly one traveller navigates straight to the boarding-pass screen, and any other
            // count takes the next branch.
            if (status?.sendBoardingPass == true && travellerCount == 1) {
                val label = AdobeLinkName.BOARDING_PASS.value
                fragment.triggerAnalyticsEvent(linkName = label)
                // The analytics event above is sent even when a null journey id or record locator
                // skips the navigation.
                if (journeyId != null && recordLocator != null) {
                    fragment.navController.navigate(
                        R.id.action_homeFragment_boarding_pass,
                        Bundle().apply {
                            putString("record_locator", recordLocator)
                            putString("PaxId", fragment.paxIdValue)
                            putString("flightId", flightId)
                            putString("journeyId", journeyId)
                        },
                        fragment.defaultNavOptions,
                        null
                    )
                }
            } else if (status?.sendBoardingPass == true && travellerCount != 1) {
                val label = AdobeLinkName.BOARDING_PASS.value
                fragment.triggerAnalyticsEvent(linkName = label)
                // For several travellers no navigation happens here: the bottom-sheet page is
                // recorded and the passes are fetched through the boarding pass view model.
                AdobePageTracker.updatePage(
                    fragment.adobePageTracker,
                    AdobePageName.HOME_BOARDING_PASS_BOTTOM_SHEET.pageName
                )
                if (journeyId != null && recordLocator != null) {
                    // checkInResponse!! cannot throw here, because journeyId was read through
                    // checkInResponse?., so a non-null journeyId means a non-null response.
                    fragment.boardingPassViewModel.fetchBoardingPasses(
                        recordLocator,
                        flightId,
                        checkInResponse!!.checkInStatus,
                        model.boardingPasses
                    )
                }
            } else if (status?.checkIn == true) {
                fragment.startCheckInFlow(model)
            } else if (status?.rebookFlight == true) {
                // For example "TW" maps to "zh-Hant", while an unlisted code such as "FR" falls
                // through to its lower-case form "fr".
                val currentLanguageCountry = fragment.resourceKit.sharedPreferencesUtils.getLanguageCode()
                // Maps the stored country code to the language parameter of the rebooking page
                val language = when (currentLanguageCountry) {
                    "BR" -> "br"
                    "CN" -> "zh-Hans"
                    "JP" -> "ja"
                    "TW" -> "zh-Hant"
                    "PO" -> "pt"
                    "ID" -> "en"
                    "GB" -> "en"
                    "TK" -> "tr"
                    else -> currentLanguageCountry.lowercase()
                }
                // Fills {0}, {1} and {2} in order with the language, the record locator or an
                // empty string, and the last name URL-encoded as UTF-8, where a space becomes '+'.
                val url = StringExtensions.replacePlaceholders(
                    "https://digital.airline.example/selfreaccomm/self-reaccommodation/retrieve.noheaderfooterma?lang={0}&recLoc={1}&lastName={2}",
                    listOf(language, recordLocator.orEmpty(), URLEncoder.encode(lastName.orEmpty(), "UTF-8"))
                )
                fragment.homeViewModel.openRebookUrl(url)
            }
        }
    }
}

/*
 * Handles a tap on a trip's info-section item, choosing the action by the item's type. Most
 * branches ask the fragment's home view model to open a web or flight-load page. Check-in starts
 * on the fragment, and boarding passes are fetched through the boarding pass view model.
 * Multimodal items write their journey into the two shared Compose states so the host can show it.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.runtime.MutableState
import com.ey.adobe.model.AdobeLinkName
import com.ey.base.FlowType
import com.ey.common.extentions.formatLocale
import com.ey.common.extentions.formatWith
import com.ey.model.feature.trips.TransportJourney
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSectionListItem
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoType
import com.ixrerex.android.etihad.domain.repository.trips.FlightHelper
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper

internal class InfoItemClickHandler(
    private val fragment: HomeFragment,
    private val journeyState: MutableState<TransportJourney?>,
    private val showState: MutableState<Boolean?>,
) : (DOTPresentationModel, InfoSectionListItem?) -> Unit {

    override fun invoke(dotModel: DOTPresentationModel, item: InfoSectionListItem?) {
        val pnr = dotModel.pnr.orEmpty()
        val lastName = dotModel.lastName.orEmpty()
        // A null item gives a null type, which falls to the empty else branch, so the tap does
        // nothing.
        when (item?.type) {
            InfoType.SECTION_CHECK_IN -> fragment.startCheckInFlow(dotModel)
            InfoType.SECTION_FLIGHT_LOAD -> {
                fragment.triggerAnalyticsEvent(
                    linkName = AdobeLinkName.FLIGHT_LOAD.value,
                )
                // The flight-load URL is built from the raw nullable PNR and last name, not from
                // the empty-string fallbacks above.
                fragment.homeViewModel.navigateToFlightLoad(
                    FlightHelper.getFlightLoadUrl(
                        pnr = dotModel.pnr,
                        lastName = dotModel.lastName,
                        resourceKit = fragment.resourceKit,
                    )
                )
            }

            // The item's value is a URL template whose placeholder is filled with the current
            // language code formatted by formatLocale(true); a null value passes null.
            InfoType.SECTION_BAGGAGE -> fragment.homeViewModel.navigateToWeb(
                flowType = FlowType.BAGGAGE,
                isExternal = item?.value?.formatWith(
                    listOf(fragment.resourceKit.languageSettings.getLanguageCode().formatLocale(true))
                ),
            )

            // docId is passed as null, and the model's own boarding passes are handed over with
            // the record locator and flight ID.
            InfoType.SECTION_BOARDING_PASS -> fragment.boardingPassViewModel.fetchBoardingPasses(
                recordLocator = pnr,
                flightId = dotModel.flightId,
                docId = null,
                boardingPasses = dotModel.boardingPasses,
            )

            InfoType.SECTION_IFLY -> fragment.homeViewModel.navigateToWeb(
                flowType = FlowType.IFLY_BOOKING,
                isExternal = "https://portal.example/auth/customLogin?companyId=COMPANY_ID&appId=APP_ID",
            )

            InfoType.SECTION_SSG -> fragment.homeViewModel.navigateToWeb(
                flowType = FlowType.STOP_OVER,
                TripHelper.getSsgUrl(pnr, lastName, fragment.resourceKit),
            )

            InfoType.SECTION_LAYOVER_LOUNGES -> {
                // Reads the stored language preference, falls back to GB when none is saved, and
                // formats it with formatLocale(false).
                val lang = (fragment.sharedPreferencesUtils.getString("language", null) ?: "GB").formatLocale(false)
                val country = fragment.sharedPreferencesUtils.getCountryCode()
                // {0} is replaced with the "language-country" path segment
                fragment.homeViewModel.navigateToWeb(
                    flowType = FlowType.LAY_OVER,
                    isExternal = "https://www.airline.example/{0}/plan/fly-with-us/lounges.noheaderfooterma".formatWith(
                        listOf("$lang-$country")
                    )
                )
            }

            InfoType.SECTION_BOARDING_PASS_MULTIMODAL, InfoType.SECTION_FLIGHT_LOAD_MULTIMODAL -> {
                // Multimodal items carry the transport journey to be shown
                item?.extra?.let { journey ->
                    journeyState.value = journey as TransportJourney
                    // The show flag is set after the journey. An item with no extra leaves both
                    // states unchanged, and an extra that is not a TransportJourney makes the cast
                    // throw.
                    showState.value = true
                }
            }

            else -> {}
        }
    }
}

/*
 * Handles a tap on a home-page deal card by sending a banner-click analytics event and then
 * opening the calendar page for the deal's route. The origin comes from the current home view
 * state's deal response, and the destination, dates and cabin come from the card. A null card
 * still makes both calls, with empty codes and null dates.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.runtime.State

import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeSiteSection
import com.ey.model.feature.home.HomePageDealResponse
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class DealCardClickAction(
    private val viewState: State<HomeViewState>, private val homeFragment: HomeFragment
) : (HomePageDealResponse.DealsCard?) -> Unit {
    override fun invoke(it: HomePageDealResponse.DealsCard?) {

        // merchId is null when intcid is missing or empty. A missing trip type or cabin appears as
        // the text null inside linkType.
        homeFragment.triggerAnalyticsEvent(
            eventName = AdobeEventName.BANNER_CLICK.eventName,
            linkLocation = AdobeLinkLocation.BANNER.value,
            siteSection = AdobeSiteSection.DESTINATION_BANNER.value,
            linkName = it?.destinationCode.orEmpty(),
            merchId = it?.intcid.takeIf { it?.isNotEmpty() ?: false },
            linkType = "destination-banner:${it?.tripTypeCode} - ${it?.cabinClassCode}"
        )

        homeFragment.launchCalendarPage(
            viewState.value.homePageDealResponse?.originCode.orEmpty(),
            it?.destinationCode.orEmpty(),
            it?.departureDate?.let {
                // A date is parsed only when present, and LocalDate.parse throws on text the
                // formatter can't read.
                LocalDate.parse(it, DateTimeFormatter.h)
            },
            it?.returnDate?.let {
                LocalDate.parse(it, DateTimeFormatter.h)
            },
            it?.cabinClassCode
        )
    }
}

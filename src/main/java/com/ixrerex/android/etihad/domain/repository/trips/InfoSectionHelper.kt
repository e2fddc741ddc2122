package com.ixrerex.android.etihad.domain.repository.trips

import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trip.checkin.rules.CheckInStatusResponse
import com.ey.model.feature.trip.checkin.rules.FlightStatus
import com.ey.model.feature.trips.TransportJourney
import com.ey.model.feature.trips.response.Leg
import com.ey.model.feature.trips.response.LocationDictionary
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSection
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSectionListItem
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoType
import java.util.Locale

/**
 * The information rows of a day-of-travel card: the message about the flight (cancelled, delayed,
 * check-in open or closed) and the list of services the passenger can reach from the card.
 */
object InfoSectionHelper {

    /** Airports (lowercase codes) with a lounge finder page, set once at start from the lounge config. */
    @Volatile
    private var loungeSupportedAirports: List<String> = emptyList()

    fun setLoungeSupportedAirports(airports: List<String>) {
        loungeSupportedAirports = airports.map { it.lowercase(Locale.ROOT) }
    }

    fun isLoungeSupported(airportCode: String?): Boolean =
        airportCode != null && loungeSupportedAirports.contains(airportCode.lowercase(Locale.ROOT))

    /**
     * The card's message: a cancelled or disrupted flight is critical, a delay a warning, and
     * otherwise the state of check-in (open, closed, completed) is given as information. Null when
     * there is nothing to say.
     */
    suspend fun getInfoSection(
        flightStatus: FlightStatus?,
        checkInStatusResponse: CheckInStatusResponse?,
        isDisrupted: Boolean,
        resourceKit: ResourceKit,
    ): InfoSection? = when {
        flightStatus == FlightStatus.CANCELLED || flightStatus == FlightStatus.NOT_OPERATED ->
            InfoSection(resourceKit.getLabel("flight_status_cancelled"), InfoType.CRITICAL)
        isDisrupted || flightStatus == FlightStatus.DISRUPTED ->
            InfoSection(resourceKit.getLabel("disrupted_status"), InfoType.CRITICAL)
        flightStatus == FlightStatus.DELAYED ->
            InfoSection(resourceKit.getLabel("flight_status_delayed"), InfoType.WARNING)
        else -> when (checkInStatusResponse?.checkInStatus) {
            CheckInStatus.Opened, CheckInStatus.Partial ->
                InfoSection(resourceKit.getLabel("check_in_open"), InfoType.INFO)
            CheckInStatus.Completed, CheckInStatus.EYJourneyCheckedIn, CheckInStatus.CheckedInAndClosed ->
                InfoSection(resourceKit.getLabel("checked_in"), InfoType.INFO)
            CheckInStatus.Closed, CheckInStatus.PartialClosed ->
                InfoSection(resourceKit.getLabel("check_in_closed"), InfoType.WARNING)
            else -> null
        }
    }

    /**
     * The service rows of the card, in display order: check-in while it is open, the boarding
     * pass once someone is checked in, the flight load for staff tickets, baggage status in its
     * window, the lounges of the departure airport when it has a lounge page, and the booking's
     * self-service page when manage is allowed. Each row carries its position in the list. On a bus
     * or train [leg] the boarding-pass and flight-load rows carry the leg's journey (extra), which
     * they open in the transport sheet; its stations are named from the trip's [locations].
     */
    suspend fun getInfoSectionListItems(
        checkInStatusResponse: CheckInStatusResponse?,
        isStaffTicket: Boolean,
        isInBaggageStatusWindow: Boolean,
        departureAirportCode: String?,
        isMultiModal: Boolean,
        resourceKit: ResourceKit,
        leg: Leg? = null,
        locations: Map<String, LocationDictionary>? = null,
    ): List<InfoSectionListItem> {
        val buttons = checkInStatusResponse?.buttonToDisplay
        val items = mutableListOf<InfoSectionListItem>()
        if (buttons?.checkIn == true) {
            items += item(resourceKit.getLabel("check_in"), InfoType.SECTION_CHECK_IN)
        }
        if (buttons?.sendBoardingPass == true) {
            val title = resourceKit.getLabel("boarding_pass")
            items += item(
                title,
                if (isMultiModal) InfoType.SECTION_BOARDING_PASS_MULTIMODAL else InfoType.SECTION_BOARDING_PASS,
                transportJourney(leg, title, locations),
            )
        }
        if (isStaffTicket) {
            val title = resourceKit.getLabel("flight_load_priority")
            items += item(
                title,
                if (isMultiModal) InfoType.SECTION_FLIGHT_LOAD_MULTIMODAL else InfoType.SECTION_FLIGHT_LOAD,
                transportJourney(leg, title, locations),
            )
        }
        if (isInBaggageStatusWindow) {
            items += item(resourceKit.getLabel("baggage"), InfoType.SECTION_BAGGAGE)
        }
        if (isLoungeSupported(departureAirportCode)) {
            items += item(resourceKit.getLabel("lounge_access"), InfoType.SECTION_LAYOVER_LOUNGES)
        }
        if (buttons?.manage == true) {
            items += item(resourceKit.getLabel("manage_booking_title"), InfoType.SECTION_SSG)
        }
        items.forEachIndexed { index, item -> item.position = index }
        return items
    }

    private fun item(title: String?, type: InfoType, extra: TransportJourney? = null) = InfoSectionListItem(
        title = title,
        subtitle = null,
        enabled = true,
        value = null,
        type = type,
        extra = extra,
    )

    /**
     * The journey of a bus or train [leg] as its transport sheet shows it (titled [title]): each
     * station's name and city (from the trip's location dictionary), the times, the number and the
     * operator. Null for a flight.
     */
    private fun transportJourney(leg: Leg?, title: String?, locations: Map<String, LocationDictionary>?): TransportJourney? {
        if (leg == null || !leg.isNonFlightLeg()) return null
        val from = locations?.get(leg.originAirportCode)
        val to = locations?.get(leg.destinationAirportCode)
        return leg.toTransportJourney(title, from?.airportName, to?.airportName, from?.cityName, to?.cityName)
    }
}

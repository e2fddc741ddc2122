/*
 * Stateless helpers for trip screens. They match itinerary legs to journey flights, resolve flight
 * names, statuses and localized labels, parse flight times, build a flight-load URL, count
 * checked-in bags and format connection times. A leg matches a flight when the origin and
 * destination codes are equal, ignoring case, and the flight's departure date-time string starts
 * with the leg's departure date. Layover and stopover text follow one chain:
 * getPreviousAndCurrentFlight, then getDurationBetweenFlights, then a ResourceKit label with its
 * placeholders filled. No state is held between calls, but the suspend functions must be called
 * from a coroutine.
 */
package com.ixrerex.android.etihad.domain.repository.trips

import com.ey.common.EYDateUtils
import com.ey.common.EYDateUtils.parseOffsetDateTimeWithFormatter
import com.ey.common.extentions.StringExtensions.replacePlaceholders
import com.ey.common.extentions.StringExtensions.toDisplayText
import com.ey.common.extentions.StringExtensions.toLanguagePath
import com.ey.model.feature.home.response.BaggageSegment
import com.ey.model.feature.trip.checkin.rules.FlightStatus
import com.ey.model.feature.trips.response.Flight
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.JourneyDictionary
import com.ey.model.feature.trips.response.Leg
import com.ey.model.feature.trips.response.Trip
import com.ey.resources.ResourceKit

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.net.URLEncoder

@Suppress("LABEL_NAME_CLASH")
object FlightHelper {

    /**
     * The flight's code wins, and the leg is read only when the flight or its code is null. The
     * comparison with "EY" is exact and case-sensitive.
     */
    fun isOperatedByEy(flight: Flight?, leg: Leg?): Boolean {
        val airlineCode = flight?.operatingAirlineCode ?: leg?.operatingAirlineCode
        return airlineCode == "EY"
    }

    /**
     * Without a journey, the name comes from the leg, falling back to the marketing code and
     * number. A null leg therefore gives the string "null null" through interpolation.
     */
    fun getFlightName(currentJourney: Journey?, nearestLeg: Leg?): String {
        return if (currentJourney == null) {
            val eycode = nearestLeg?.operatingAirlineCode ?: nearestLeg?.marketingAirlineCode
            val ynumber = nearestLeg?.flightNumber ?: nearestLeg?.marketingFlightNumber
            "$eycode $ynumber"
        } else {
            val currentFlight = getCorrespondingFlight(currentJourney, nearestLeg)
            "${currentFlight?.operatingAirlineCode} ${currentFlight?.operatingFlightNumber}"
        }
    }

    /**
     * A missing name becomes an empty string before toDisplayText, so the result is never null.
     */
    fun getOperatedByFlightName(currentJourney: Journey?, nearestLeg: Leg?): String {
        val operatedByName: String = if (null == currentJourney) {
            nearestLeg?.operatingAirlineName ?: nearestLeg?.marketingAirlineName ?: ""
        } else {
            val currentFlight = getCorrespondingFlight(currentJourney, nearestLeg)
            currentFlight?.operatingAirlineName ?: ""
        }
        return operatedByName.toDisplayText()
    }

    /**
     * The first matching flight wins. A null leg or a null leg departure date makes the `let`
     * yield null, and then nothing matches.
     */
    fun getCorrespondingFlight(journey: Journey?, leg: Leg?): Flight? {
        return journey?.flights?.find { flight ->
            flight.departure?.locationCode?.equals(leg?.originAirportCode, ignoreCase = true) == true &&
                    flight.arrival?.locationCode?.equals(leg?.destinationAirportCode, ignoreCase = true) == true &&
                    leg?.departureDate?.let { departureDate ->
                        flight.departure?.dateTime?.startsWith(departureDate)
                    } == true
        }
    }

    fun getFlightStatus(
        leg: Leg?,
        flight: Flight?,
        isDelayed: Boolean? = false,
        isEarly: Boolean? = false
    ): FlightStatus {
        // The flight's status string takes precedence over the leg's, and both delay flags pass
        // unchanged to FlightStatus.fromString.
        val statusString = flight?.status ?: leg?.flightStatus
        return FlightStatus.fromString(statusString, isDelayed, isEarly)
    }

    suspend fun getTheFlightStatusLabel(
        status: FlightStatus?,
        isDelayed: Boolean = false,
        resourceKit: ResourceKit,
    ): String? {

        // When isDelayed is true, the delayed label is returned whatever status was passed.
        if (isDelayed) {
            return resourceKit.getLabel("flight_status_delayed").orEmpty()
        }

        // Only SCHEDULED uses a localized label, and NOT_OPERATED uses fixed English text. The
        // other listed statuses show the enum's own status string, while a null or unlisted status
        // returns null.
        return when (status) {
            FlightStatus.SCHEDULED -> resourceKit.getLabel("flight_status_scheduled").orEmpty()
            FlightStatus.ON_TIME -> status.status.toDisplayText()
            FlightStatus.DEPARTING_EARLY -> status.status.toDisplayText()
            FlightStatus.DEPARTED -> status.status.toDisplayText()
            FlightStatus.NOT_OPERATED -> "Not operated".toDisplayText()

            FlightStatus.DELAYED -> status.status.toDisplayText()

            FlightStatus.CANCELLED -> status.status.toDisplayText()

            FlightStatus.AWAITING_UPDATE -> status.status.toDisplayText()
            FlightStatus.DEPARTED_LATE -> status.status.toDisplayText()
            FlightStatus.SUSPENDED -> status.status.toDisplayText()
            FlightStatus.ARRIVED -> status.status.toDisplayText()
            else -> null
        }
    }

    fun getFlightTimeInUTC(departureDateTimeString: String?): OffsetDateTime? {

        // Formatters are rebuilt on every call, one per pattern, in the order of
        // EYDateUtils.fullDateTimePatterns, each with the UTC zone.
        val dateTimeFormatters = EYDateUtils.fullDateTimePatterns
            .map {
                DateTimeFormatter.ofPattern(it)
                    .withZone(ZoneId.of("UTC"))
            }

        // find only returns the formatter, so the parsed value is captured in this var by the
        // lambda. The first pattern that yields a non-null value stops the search.
        var parsed: OffsetDateTime? = null
        dateTimeFormatters.find { formatter ->
            try {
                parsed =
                    parseOffsetDateTimeWithFormatter(departureDateTimeString.orEmpty(), formatter = formatter)
                parsed != null
            } catch (e: DateTimeParseException) {
                return@find false
            }
        }
        return parsed
    }

    fun getFlightLoadUrl(pnr: String?, lastName: String?, resourceKit: ResourceKit): String? {

        // {0} = pnr, {1} = last name, {2} = language path
        val url =
            "https://digital.airline.example/selfservice/{2}/ssg-landing-page.noheaderfooterma?pnr={0}&lastName={1}&flow=FLIGHT_LOAD"

        // The list order must match the placeholders: {0} pnr, {1} last name, {2} language path.
        // The pnr and last name are URL-encoded so spaces or '&' cannot break the query, and null
        // values become empty strings.
        val imageQueryParam = listOf(
            URLEncoder.encode(pnr.orEmpty(), "UTF-8"),
            URLEncoder.encode(lastName.orEmpty(), "UTF-8"),
            resourceKit.sharedPreferencesUtils.getLanguage().toLanguagePath(false)

        )
        return url.replacePlaceholders(imageQueryParam)
    }

    fun getAircraftFromFlight(
        flight: Flight,
        journeyDictionary: JourneyDictionary?
    ): String {
        // An empty string is returned when the dictionary, its aircraft map or the code's entry is
        // missing.
        return journeyDictionary?.aircraft?.get(flight.aircraftCode) ?: ""
    }

    fun getAirlineCodes(trip: Trip): List<String> {
        // Legs without an operating code are skipped. distinct keeps the first occurrence, so
        // codes stay in segment and leg order.
        return trip.segments?.flatMap { segment ->
            segment.legs?.mapNotNull {
                it.operatingAirlineCode
            } ?: emptyList()
        }?.distinct() ?: emptyList()
    }

    fun generateBaggageKey(recordLocator: String, originAirportCode: String, destinationAirportCode: String) : String {
        // For example, "ABC123", "AUH" and "LHR" give "ABC123-AUH-LHR".
        return "$recordLocator-$originAirportCode-$destinationAirportCode"
    }




    fun findFlightByLeg(
        leg: Leg,
        trip: Trip
    ): Flight? {
        // The flights of every journey are flattened into one list, so a leg can match a flight in
        // any journey of the trip.
        val journeyDataDetail = trip.getJourneyData ?: return null
        val allFlights: MutableList<Flight> = mutableListOf()
        journeyDataDetail.journeys?.forEach { journey ->
            allFlights.addAll(journey.flights ?: emptyList())
        }

        // This uses the same matching rule as getCorrespondingFlight(trip, leg), and the first
        // match in journey order wins.
        return allFlights.firstOrNull { flight ->
            flight.departure?.locationCode?.equals(leg.originAirportCode, ignoreCase = true) == true &&
                    flight.arrival?.locationCode?.equals(
                        leg.destinationAirportCode,
                        ignoreCase = true
                    ) == true && leg.departureDate?.let { departureDate ->
                flight.departure?.dateTime?.startsWith(departureDate) == true
            } == true
        }
    }



    // Get the total checked-in baggage details from the baggage
    // segment, grouping by airport code and counting the number of bags
    fun getCheckedInBaggageDetails(baggageSegment: BaggageSegment?): List<Pair<String, Int>> {
        val airportPassengerMap = mutableMapOf<String, Int>()

        // Each bag tag adds its quantity once per distinct airport among its CHECKED_IN events,
        // however many events share that airport. For example, a tag with quantity "2" and
        // CHECKED_IN events at AUH, AUH and LHR adds 2 to AUH and 2 to LHR.
        baggageSegment?.bagTags?.forEach { bridaVia ->
            val checkedInEvents = bridaVia.events.filter { event ->
                event.eventCode == "CHECKED_IN"
            }
            val eventsByAirport = checkedInEvents.groupBy { checkedInEvent ->
                checkedInEvent.airportCode
            }
            eventsByAirport.forEach { (airportCode, _) ->
                val bags = bridaVia.quantity.toIntOrNull() ?: 0
                if (bags > 0) {
                    airportPassengerMap[airportCode] =
                        airportPassengerMap.getOrDefault(airportCode, 0) + bags
                }
            }
        }
        // mutableMapOf keeps insertion order, so airports appear in the order they were first
        // counted.
        return airportPassengerMap.entries.map { (airport, passengers) ->
            airport to passengers
        }
    }
    fun getDurationBetweenFlights(previousFlight: Flight?, currentFlight: Flight?): Duration? {
        // Estimated times are preferred over scheduled ones. Either side missing returns null.
        val previousArrival = previousFlight?.arrival?.estimatedDateTime ?: previousFlight?.arrival?.dateTime ?: return null
        val currentDeparture = currentFlight?.departure?.estimatedDateTime ?: currentFlight?.departure?.dateTime ?: return null

        // OffsetDateTime.parse throws DateTimeParseException on strings without an ISO offset. A
        // departure earlier than the arrival gives a negative Duration.
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        val start = OffsetDateTime.parse(previousArrival, formatter)
        val end = OffsetDateTime.parse(currentDeparture, formatter)

        return Duration.between(start, end)
    }

    fun getPreviousAndCurrentFlight(
        flightId: String?,
        currentJourney: Journey?
    ): Pair<Flight, Flight>? {
        if (flightId == null || currentJourney == null) return null
        // Departure strings are parsed for sorting, and one in a non-ISO offset format throws.
        // Flights without a departure time get a null key, which sortedBy places first.
        val flightsList = currentJourney.flights?.sortedBy { flightItem ->
            flightItem.departure?.dateTime?.let { OffsetDateTime.parse(it, org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
        } ?: return null
        val flightIndex = flightsList.indexOfFirst { it.id == flightId }
        // An index of -1 (id not found) or 0 (earliest flight) has no predecessor, so no pair is
        // returned.
        if (flightIndex <= 0) return null

        val prevFlight = flightsList[flightIndex - 1]
        val currentFlight = flightsList[flightIndex]
        return Pair(prevFlight, currentFlight)
    }

    suspend fun getFormattedLayover(flightId: String?, journey: Journey?, resourceKit: ResourceKit?): String? {
        val (previousFlight, currentFlight) = getPreviousAndCurrentFlight(flightId , journey) ?: return null
        val duration = getDurationBetweenFlights(previousFlight, currentFlight) ?: return null
        // toHours truncates to whole hours, and the minutes are the remainder of total minutes.
        // For example, 3h30m gives 3 and 30, and 4h00m gives 4 and 0.
        val hours = duration?.toHours()
        val minutes = duration?.toMinutes()?.rem(60)

        // A whole-hour gap uses the label with two placeholders (hours, city). Any other gap uses
        // three (hours, minutes, city). The city comes from the current flight's departure code,
        // which is the connection airport.
        if( minutes == 0L) {
            if(resourceKit == null) {
                return null
            }
            val label = resourceKit.getLabel("layover_hours") ?: return null
            return label.replacePlaceholders(listOf("$hours", resourceKit.getCityNameByCode(currentFlight.departure?.locationCode.orEmpty()) ?: ""))
        } else {
            if(resourceKit == null) {
                return null
            }
            val label = resourceKit.getLabel("layover_hours_min") ?: return null
            return label.replacePlaceholders(listOf("$hours", "$minutes", resourceKit.getCityNameByCode(currentFlight.departure?.locationCode.orEmpty()) ?: ""))
        }
    }

    /**
     * This follows the same steps as getFormattedLayover and differs only in the stopover label
     * keys.
     */
    suspend fun getFormattedStopOver(flightId: String?, journey: Journey?, resourceKit: ResourceKit?): String? {
        val (previousFlight, currentFlight) = getPreviousAndCurrentFlight(flightId, journey) ?: return null
        val duration = getDurationBetweenFlights(previousFlight, currentFlight) ?: return null
        val hours = duration?.toHours()
        val minutes = duration?.toMinutes()?.rem(60)

        if( minutes == 0L) {
            if(resourceKit == null) {
                return null
            }
            val label = resourceKit.getLabel("stopover_hours") ?: return null
            return label.replacePlaceholders(listOf("$hours", resourceKit.getCityNameByCode(currentFlight.departure?.locationCode.orEmpty()) ?: ""))
        } else {
            if(resourceKit == null) {
                return null
            }
            val label = resourceKit.getLabel("stopover_hours_min") ?: return null
            return label.replacePlaceholders(listOf("$hours", "$minutes", resourceKit.getCityNameByCode(currentFlight.departure?.locationCode.orEmpty()) ?: ""))
        }
    }



    // 1. Can handle null values,
    // 2. Can handle case insensitive matching of the origin and destination airport codes
    // 3. Can handle case where the departureDate is null
    fun getCorrespondingFlight(
        trip: Trip, leg: Leg
    ): Flight? {
        // This overload searches every journey of the trip instead of one journey, and matches
        // like findFlightByLeg.
        val journeyDataDetail = trip.getJourneyData ?: return null
        val allFlights: MutableList<Flight> = mutableListOf()
        journeyDataDetail.journeys?.forEach { journey ->
            allFlights.addAll(journey.flights ?: emptyList())
        }

        // A flight without a departure date-time makes startsWith yield null, and the check
        // against true then rejects that flight.
        return allFlights.firstOrNull { flight ->
            flight.departure?.locationCode?.equals(leg.originAirportCode, ignoreCase = true) == true &&
                    flight.arrival?.locationCode?.equals(
                        leg.destinationAirportCode,
                        ignoreCase = true
                    ) == true && leg.departureDate?.let { departureDate ->
                flight.departure?.dateTime?.startsWith(departureDate)
            } == true
        }
    }
}

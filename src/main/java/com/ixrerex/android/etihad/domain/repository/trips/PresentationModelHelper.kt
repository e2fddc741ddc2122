/*
 * Turns trip data into the models the trip screens display. createTripPresentationModel builds one
 * list card per trip, and categorizeTripsByMonth then sorts and groups those cards by the sort
 * instant and month label taken from each card. generateFlightPresentationModels walks the legs of
 * the reduced trip and builds a day-of-travel card for each in createDOTPresentationModel. That
 * method derives delay flags, the flight-status window and the baggage window, then passes them to
 * InfoSectionHelper, checkInStatus and dotUiModel. The object keeps no mutable state; apart from
 * its arguments it reads only the current time, once per card, and the default locale.
 */
package com.ixrerex.android.etihad.domain.repository.trips

import com.ey.cache.roomdb.repository.BaggageStatusCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.common.EYDateUtils
import com.ey.model.feature.search.enums.CabinType
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trip.checkin.rules.CheckInStatusResponse
import com.ey.model.feature.trip.checkin.rules.DOTFlightStatus
import com.ey.model.feature.trip.checkin.rules.FlightEvent
import com.ey.model.feature.trip.checkin.rules.FlightStatus
import com.ey.model.feature.trip.checkin.rules.FlightStatusCode
import com.ey.model.feature.trip.checkin.rules.JourneyCardButtons
import com.ey.model.feature.trips.TripType
import com.ey.model.feature.trips.response.Flight
import com.ey.model.feature.trips.response.FlightsItem
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.JourneyDictionary
import com.ey.model.feature.trips.response.Leg
import com.ey.model.feature.trips.response.Segment
import com.ey.model.feature.trips.response.Trip
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTUIModel
import com.ixrerex.android.etihad.data.repository_impl.trips.ItineraryPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.format.DateTimeFormatter

/**
 * Builds the presentation models of the trip screens from the trip data: the trip cards of the
 * trip list (grouped into upcoming and past, then by month), the day-of-travel cards of the home
 * screen and the itinerary rows.
 */
object PresentationModelHelper {

    /**
     * The keys of the outer map returned by categorizeTripsByMonth; callers look up the two groups
     * by these values.
     */
    const val UPCOMING = "upcoming"
    const val PAST = "past"

    /** Flight status and baggage status are shown from this long before departure. */
    private val STATUS_WINDOW_BEFORE_DEPARTURE_MS = TimeUnit.HOURS.toMillis(48)

    /** Baggage status stays available this long after arrival. */
    private val BAGGAGE_WINDOW_AFTER_ARRIVAL_MS = TimeUnit.HOURS.toMillis(24)

    /**
     * The card of a trip in the trip list, or null for a trip without legs. Departure is the
     * trip's first leg; arrival is the turning point of a round trip (the first segment's
     * destination) and the final destination otherwise, with the date of the trip's last arrival.
     * Dates are kept as "yyyy-MM-dd" and times as "HH:mm"; the cards format them.
     */
    suspend fun createTripPresentationModel(
        trip: Trip,
        segments: List<Segment>?,
        tripType: TripType,
        isPastTrip: Boolean,
        airlineCodes: List<String>,
        isPastTripClickable: Boolean,
        resourceKit: ResourceKit,
        pnrType: String? = null,
    ): TripPresentationModel? {
        // Segments without legs are dropped first, so firstSegment and lastSegment each have at
        // least one leg and the first() and last() calls below cannot throw. A trip whose segments
        // all lack legs returns null here.
        val segmentList = segments.orEmpty().filter { !it.legs.isNullOrEmpty() }
        val firstSegment = segmentList.firstOrNull() ?: return null
        val lastSegment = segmentList.last()
        // sortedLegs orders legs by departure time, so firstLeg is the earliest leg of the first
        // segment and lastLeg the latest leg of the last segment, whatever order the legs arrive
        // in.
        val firstLeg = sortedLegs(firstSegment).first()
        val lastLeg = sortedLegs(lastSegment).last()
        // The segment's own origin wins, the first leg's origin is the fallback, and the result is
        // an empty string when both are null.
        val departureCode = firstSegment.originAirportCode ?: firstLeg.originAirportCode.orEmpty()
        // A round trip shows its turning point: segments AUH→LHR and LHR→AUH give arrival LHR, not
        // AUH. There is no leg fallback on this branch, so a missing segment destination gives "".
        val arrivalCode = if (tripType == TripType.RoundTrip) {
            firstSegment.destinationAirportCode.orEmpty()
        } else {
            lastSegment.destinationAirportCode ?: lastLeg.destinationAirportCode.orEmpty()
        }
        // Past trips get no current journey, so their check-in status stays null.
        val currentJourney = if (isPastTrip) null else JourneyHelper.getCurrentJourney(trip)
        // One Date is taken so that every leg is judged against the same instant.
        val now = Date()
        // The active leg is the first leg, across segments in order, that
        // TripHelper.isLegCompleted reports as not done at now. When every leg is done, it falls
        // back to firstLeg.
        val activeLeg = segmentList.flatMap { sortedLegs(it) }
            .firstOrNull { !TripHelper.isLegCompleted(it, trip.flightsStatus, now) } ?: firstLeg

        // pnrType is assigned on the built model rather than passed to the constructor.
        return TripPresentationModel(
            pnrValue = trip.recordLocator,
            airlineCode = airlineCodes,
            departureCityValue = cityName(departureCode, resourceKit),
            departureAirportCodeValue = departureCode,
            departureDateValue = firstLeg.departureDate.orEmpty(),
            departureTimeValue = TripDateTimeHelper.formatLegTime(firstLeg.departureTime),
            arrivalCityValue = cityName(arrivalCode, resourceKit),
            arrivalAirportCodeValue = arrivalCode,
            arrivalDateValue = (lastSegment.arrivalDate ?: lastLeg.arrivalDate).orEmpty(),
            infoSectionValue = null,
            lastNameValue = firstTravelerLastName(trip),
            checkInStatusResponseValue = currentJourney?.let { checkInStatus(trip, it, firstFlightId(it)) },
            hasStopOver = !trip.stopOverDetails.isNullOrEmpty(),
            isStaffTravel = trip.staffFlag == true,
            isPastTrip = isPastTrip,
            isPastTripClickable = isPastTripClickable,
            tripTypeValue = tripType,
            multiCityJourneyCityCountValue = if (tripType == TripType.MultiCity) segmentList.size else 0,
            cabinTypeValue = cabinType(firstLeg.cabin),
            paxData = paxCounts(trip),
            creationDateTimeValue = trip.creationDateTime,
            segmentTripDateTimeForSortingUTCValue = EYDateUtils.getDepartureDateTimeUTC(firstLeg),
            activeSegmentTripDepartureDateTime = activeLeg.departureDateTime,
            lastSegmentTripArrivalDateTime = lastLeg.arrivalDateTime,
        ).apply { adobePnrType = pnrType }
    }

    /**
     * Splits the trips into [UPCOMING] and [PAST] and groups each by the month of the trip's first
     * departure ("MMMM yyyy"). Upcoming trips run soonest first, past trips most recent first;
     * the month groups follow the order of their first trip. Trips without a departure date sort
     * last and are grouped under an empty month.
     */
    fun categorizeTripsByMonth(
        pastTrips: List<TripPresentationModel>,
        upcomingTrips: List<TripPresentationModel>,
    ): Map<String, Map<String, List<TripPresentationModel>>> {
        // Ascending by sortKey; nullsLast puts trips without any instant at the end.
        val upcoming = upcomingTrips.sortedWith(compareBy(nullsLast()) { sortKey(it) })
        // compareByDescending reverses the given comparator, so nullsFirst here ends up placing
        // trips without an instant last, after the most recent-first ordering.
        val past = pastTrips.sortedWith(compareByDescending<TripPresentationModel, Long?>(nullsFirst()) { sortKey(it) })
        // linkedMapOf keeps UPCOMING before PAST when iterated, and groupBy keeps its groups in
        // order of first appearance, so the month groups follow the sorted trips.
        return linkedMapOf(
            UPCOMING to upcoming.groupBy { monthOf(it) },
            PAST to past.groupBy { monthOf(it) },
        )
    }

    /**
     * The day-of-travel cards of [trip] (the nearest trip, reduced to the legs still to fly), one
     * per leg in departure order. [masterTrip] is the full trip the nearest one was taken from; it
     * supplies the journeys, boarding passes, flight status and unpaid extras. The flight status
     * comes with the trip data (the caches are read by the status screens).
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun generateFlightPresentationModels(
        trip: Trip,
        resourceKit: ResourceKit,
        flightStatusCacheRepository: FlightStatusCacheRepository,
        baggageStatusCacheRepository: BaggageStatusCacheRepository,
        masterTrip: Trip?,
    ): List<DOTPresentationModel> {
        // Journeys, boarding passes, statuses and unpaid extras come from masterTrip when it is
        // given, while the legs iterated below come from trip.
        val source = masterTrip ?: trip
        // The type is computed from the master trip's segments, not the reduced ones, so dropping
        // flown legs does not change it.
        val tripType = TripHelper.determineTripType(source.segments)
        // Segments are kept in their given order; only the legs within each segment are sorted.
        return trip.segments.orEmpty().flatMap { segment ->
            sortedLegs(segment).map { leg -> createDOTPresentationModel(leg, segment, source, tripType, resourceKit) }
        }
    }

    /** One row of a journey's itinerary. */
    suspend fun createItineraryPresentationModel(
        flight: Flight,
        resourceKit: ResourceKit,
        journey: Journey?,
        journeyDictionary: JourneyDictionary?,
    ): ItineraryPresentationModel {
        // A missing location code becomes "", for which cityName returns "" without a lookup.
        val departureCode = flight.departure?.locationCode.orEmpty()
        val arrivalCode = flight.arrival?.locationCode.orEmpty()
        // airlineCode holds at most one code, the operating code or else the marketing code.
        // flightName joins code and number with a space and falls back to the journey id, or "",
        // when both are missing.
        return ItineraryPresentationModel(
            airlineCode = listOfNotNull(flight.operatingAirlineCode ?: flight.marketingAirlineCode),
            departureCityValue = cityName(departureCode, resourceKit),
            departureAirportCodeValue = departureCode,
            departureDateValue = TripDateTimeHelper.formatToDOTEstimatedTripDate(flight.departure?.dateTime, Locale.getDefault()).orEmpty(),
            arrivalCityValue = cityName(arrivalCode, resourceKit),
            arrivalAirportCodeValue = arrivalCode,
            arrivalDateValue = TripDateTimeHelper.formatToDOTEstimatedTripDate(flight.arrival?.dateTime, Locale.getDefault()).orEmpty(),
            flightStatusValue = FlightStatus.fromString(flight.status),
            departureTimeValue = TripDateTimeHelper.formatToDOTTripTime(flight.departure?.dateTime).orEmpty(),
            departureTerminalValue = flight.departure?.terminal,
            arrivalTimeValue = TripDateTimeHelper.formatToDOTTripTime(flight.arrival?.dateTime),
            arrivalTerminalValue = flight.arrival?.terminal,
            flightNumberValue = flightNumber(flight.operatingAirlineCode, flight.operatingFlightNumber),
            flightDurationValue = TripDateTimeHelper.formatDuration(flight.duration),
            flightId = flight.id,
            flightModel = FlightHelper.getAircraftFromFlight(flight, journeyDictionary),
            flightName = listOfNotNull(flight.operatingAirlineCode, flight.operatingFlightNumber).joinToString(" ")
                .ifEmpty { journey?.id.orEmpty() },
        )
    }

    /**
     * Builds one day-of-travel card; trip here is the master trip, or the reduced trip when there
     * is no master, and segment is the segment that owns leg.
     */
    private suspend fun createDOTPresentationModel(
        leg: Leg,
        segment: Segment,
        trip: Trip,
        tripType: TripType,
        resourceKit: ResourceKit,
    ): DOTPresentationModel {
        val journey = JourneyHelper.getCorrespondingJourney(trip, leg)
        val flight = FlightHelper.findFlightByLeg(leg, trip)
        // When no flight matches the leg, the leg's id is used as the flight id for check-in
        // status, cancel-check-in rules and the card.
        val flightId = flight?.id ?: leg.id
        val checkInStatus = journey?.let { checkInStatus(trip, it, flightId) }
        // The matching entry of the status feed, found by route and flight number in
        // flightStatusItem; null when nothing matches.
        val statusFlight = flightStatusItem(leg, trip)
        // Departure counts as delayed when the feed flags an updated timestamp ("true" in any
        // case) or the flight's estimated time differs from its scheduled one, e.g. estimated
        // 10:45 against scheduled 10:30. A null flag simply fails equals.
        val isDepartureDelayed = statusFlight?.departure?.updatedTimestampFlag.equals("true", true) ||
            (flight?.departure?.estimatedDateTime != null && flight.departure.estimatedDateTime != flight.departure.dateTime)
        // Arrival delay uses the same two tests on the arrival side.
        val isArrivalDelayed = statusFlight?.arrival?.updatedTimestampFlag.equals("true", true) ||
            (flight?.arrival?.estimatedDateTime != null && flight.arrival.estimatedDateTime != flight.arrival.dateTime)
        val flightStatus = FlightHelper.getFlightStatus(leg, flight, isDepartureDelayed)
        // Read once so that both windows below use the same instant.
        val now = System.currentTimeMillis()
        val departureMs = leg.departureDateTime?.time
        val arrivalMs = leg.arrivalDateTime?.time
        // The status window opens 48 hours before departure and closes at arrival; it stays open
        // when there is no arrival time and never opens without a departure time. For example, a
        // departure at hour 100 opens it at hour 52.
        val inStatusWindow = departureMs != null && now >= departureMs - STATUS_WINDOW_BEFORE_DEPARTURE_MS &&
            (arrivalMs == null || now <= arrivalMs)
        // The baggage window opens at the same point but closes 24 hours after arrival; for
        // example, an arrival at hour 108 closes it at hour 132.
        val inBaggageWindow = departureMs != null && now >= departureMs - STATUS_WINDOW_BEFORE_DEPARTURE_MS &&
            (arrivalMs == null || now <= arrivalMs + BAGGAGE_WINDOW_AFTER_ARRIVAL_MS)
        // Disruption is matched by segment id, so every leg of a disrupted segment is flagged.
        val isDisrupted = trip.disruptedSegments?.contains(segment.segmentId) == true
        val isStaff = trip.staffFlag == true
        // True for bus or train legs; it selects the multimodal row types in InfoSectionHelper.
        val isMultiModal = leg.isNonFlightLeg()
        // Unpaid extras are keyed by journey id; without a journey there is no lookup and the
        // value is null.
        val unpaid = journey?.id?.let { trip.unpaidAncillaries?.get(it) }
        val checkedInCount = JourneyHelper.getCheckedInPassengerCount(journey)
        val departureCode = leg.originAirportCode.orEmpty()
        val arrivalCode = leg.destinationAirportCode.orEmpty()

        // On this path isUpcoming is always true and isPreCutoffPnr always false.
        // segmentFlightIdsWithCoach uses the coach-variant segment with the same segment id when
        // one exists, and otherwise the segment's own leg ids; both id lists are comma-joined.
        return DOTPresentationModel(
            pnr = trip.recordLocator,
            airlineCode = listOfNotNull(leg.operatingAirlineCode ?: leg.marketingAirlineCode),
            departureCity = cityName(departureCode, resourceKit),
            departureAirportCode = departureCode,
            departureDate = TripDateTimeHelper.formatToDOTTripDate(leg.departureDate, Locale.getDefault()).orEmpty(),
            arrivalCity = cityName(arrivalCode, resourceKit),
            arrivalAirportCode = arrivalCode,
            arrivalDate = TripDateTimeHelper.formatToDOTTripDate(leg.arrivalDate, Locale.getDefault()).orEmpty(),
            lastName = firstTravelerLastName(trip),
            infoSection = InfoSectionHelper.getInfoSection(flightStatus, checkInStatus, isDisrupted, resourceKit),
            flightStatus = flightStatus,
            checkInStatusResponse = checkInStatus,
            departureTime = TripDateTimeHelper.formatLegTime(leg.departureTime),
            departureTerminal = leg.departureTerminal,
            arrivalTime = TripDateTimeHelper.formatLegTime(leg.arrivalTime),
            arrivalTerminal = leg.arrivalTerminal,
            flightNumber = flightNumber(leg.operatingAirlineCode ?: leg.marketingAirlineCode, leg.flightNumber ?: leg.marketingFlightNumber),
            flightDuration = TripDateTimeHelper.formatDuration(leg.flightDuration),
            isUpcoming = true,
            isStaffTicket = isStaff,
            isStopOverTicket = !trip.stopOverDetails.isNullOrEmpty(),
            tripType = tripType,
            estimatedDepartureDate = TripDateTimeHelper.formatToDOTEstimatedTripDate(flight?.departure?.estimatedDateTime, Locale.getDefault()),
            estimatedArrivalDate = TripDateTimeHelper.formatToDOTEstimatedTripDate(flight?.arrival?.estimatedDateTime, Locale.getDefault()),
            estimatedDepartureTime = TripDateTimeHelper.formatToDOTTripTime(flight?.departure?.estimatedDateTime),
            estimatedArrivalTime = TripDateTimeHelper.formatToDOTTripTime(flight?.arrival?.estimatedDateTime),
            flightId = flightId,
            isInCheckInWindow = checkInStatus?.checkInStatus == CheckInStatus.Opened || checkInStatus?.checkInStatus == CheckInStatus.Partial,
            isInCheckInWindowPassed = checkInStatus?.checkInStatus in setOf(
                CheckInStatus.Closed, CheckInStatus.CheckedInAndClosed, CheckInStatus.PartialClosed,
            ),
            flightStatusLabel = FlightHelper.getTheFlightStatusLabel(flightStatus, isDepartureDelayed, resourceKit),
            flightName = FlightHelper.getFlightName(journey, leg),
            operatedBy = FlightHelper.getOperatedByFlightName(journey, leg),
            legFormatedDepartureDate = TripDateTimeHelper.formatToDOTTripDate(leg.departureDate, Locale.getDefault()),
            infoSectionListItem = InfoSectionHelper.getInfoSectionListItems(
                checkInStatus, isStaff, inBaggageWindow, departureCode, isMultiModal, resourceKit, leg,
                trip.getJourneyData?.journeyDictionary?.location,
            ),
            totalTravellerCount = journey?.travelers?.size ?: trip.travelers?.size ?: 0,
            segmentFlightIds = segment.legs.orEmpty().mapNotNull { it.id }.joinToString(","),
            segmentFlightIdsWithCoach = (trip.mybSegmentsWithCoach.orEmpty()
                .firstOrNull { it.segmentId == segment.segmentId }?.legs?.mapNotNull { it.id }
                ?: segment.legs.orEmpty().mapNotNull { it.id }).joinToString(","),
            isDisrupted = isDisrupted,
            isInBaggageStatusWindow = inBaggageWindow,
            fareFamilyCode = leg.fareFamily,
            showManage = checkInStatus?.buttonToDisplay?.manage,
            segmentOrigin = segment.originAirportCode,
            segmentDestination = segment.destinationAirportCode,
            segment = segment,
            isInFlightStatusWindow = inStatusWindow,
            dotFlightStatus = statusFlight?.let { dotFlightStatus(it) },
            dotUiModel = dotUiModel(flightStatus, isDepartureDelayed, isArrivalDelayed, flight),
            boardingPasses = trip.boardingPasses,
            checkedInPassengerCount = checkedInCount,
            isCancelPNRAllowed = JourneyHelper.isCancelCheckinEnabled(trip, journey, flightId, checkedInCount, unpaid),
            flightModelsInSegment = segment.legs.orEmpty().mapNotNull { it.airCraftDetails?.make }.toSet(),
            departureCountryCode = countryCode(departureCode, resourceKit),
            arrivalCountryCode = countryCode(arrivalCode, resourceKit),
            unPaidAncillary = unpaid,
            legPNRStatusCode = leg.statusCode,
            journeyId = journey?.id,
            isPreCutoffPnr = false,
        )
    }

    /** The check-in status of [journey] for [flightId], with the buttons of the card. */
    fun checkInStatus(trip: Trip, journey: Journey, flightId: String?): CheckInStatusResponse =
        CheckInRulesManager.getCheckInStatusForJourney(
            trip.getJourneyData?.genericEligibilities,
            JourneyCardButtons(),
            journey,
            flightId,
        )

    /** The status chip colours and the changed-time flags of a day-of-travel card. */
    fun dotUiModel(
        flightStatus: FlightStatus?,
        isDepartureDelayed: Boolean,
        isArrivalDelayed: Boolean,
        flight: Flight?,
    ): DOTUIModel {
        // Cancelled, not operated and suspended flights get the critical chip; delayed,
        // departed-late and arrived-late flights get the warning chip. Every other status,
        // including null, gets the ok chip.
        val (background, indicator) = when (flightStatus) {
            FlightStatus.CANCELLED, FlightStatus.NOT_OPERATED, FlightStatus.SUSPENDED ->
                R.color.dot_status_critical_background to R.color.dot_status_critical
            FlightStatus.DELAYED, FlightStatus.DEPARTED_LATE, FlightStatus.ARRIVED_LATE ->
                R.color.dot_status_warning_background to R.color.dot_status_warning
            else -> R.color.dot_status_ok_background to R.color.dot_status_ok
        }
        // A date counts as changed only when the time is delayed and the first ten characters of
        // the estimated and scheduled stamps differ. With a null flight both sides are null, so
        // the result is false.
        val departureDateChanged = isDepartureDelayed &&
            flight?.departure?.estimatedDateTime?.take(10) != flight?.departure?.dateTime?.take(10)
        val arrivalDateChanged = isArrivalDelayed &&
            flight?.arrival?.estimatedDateTime?.take(10) != flight?.arrival?.dateTime?.take(10)
        // Each of the four date and time colours takes the changed colour exactly when its own
        // flag is set.
        val changedColor = R.color.dot_time_changed
        val plainColor = R.color.dot_time_plain
        return DOTUIModel(
            statusBackgroundColor = background,
            statusIndicatorColor = indicator,
            isDepartureDateUpdated = departureDateChanged,
            isDepartureTimeUpdated = isDepartureDelayed,
            isArrivalDateUpdated = arrivalDateChanged,
            isArrivalTimeUpdated = isArrivalDelayed,
            departureDateColor = if (departureDateChanged) changedColor else plainColor,
            departureTimeColor = if (isDepartureDelayed) changedColor else plainColor,
            arrivalDateColor = if (arrivalDateChanged) changedColor else plainColor,
            arrivalTimeColor = if (isArrivalDelayed) changedColor else plainColor,
        )
    }

    /**
     * The UTC departure instant in epoch milliseconds, or else the active leg's departure Date. It
     * is null when both are missing, which moves the trip to the end of either list.
     */
    private fun sortKey(model: TripPresentationModel): Long? =
        model.segmentTripDateTimeForSortingUTCValue?.toInstant()?.toEpochMilli()
            ?: model.activeSegmentTripDepartureDateTime?.time

    /**
     * Month label in the default locale. The fallback parses departureDateValue with midnight
     * appended, and an empty or unparseable date puts the trip in the "" group.
     */
    private fun monthOf(model: TripPresentationModel): String =
        model.segmentTripDateTimeForSortingUTCValue
            ?.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
            ?: TripDateTimeHelper.parseLocalDateTime("${model.departureDateValue}T00:00")
                ?.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
            ?: ""

    /**
     * Legs without a departure time sort last through Date(Long.MAX_VALUE); sortedBy is stable, so
     * such legs keep their relative order.
     */
    private fun sortedLegs(segment: Segment): List<Leg> =
        segment.legs.orEmpty().sortedBy { it.departureDateTime ?: Date(Long.MAX_VALUE) }

    /**
     * The earliest flight is chosen by comparing the departure strings as text; a flight without a
     * departure time compares as "" and so is picked first.
     */
    private fun firstFlightId(journey: Journey): String? =
        journey.flights.orEmpty().minByOrNull { it.departure?.dateTime.orEmpty() }?.id

    /**
     * The last name of the first name entry of the first traveller; null if any of these is
     * missing.
     */
    private fun firstTravelerLastName(trip: Trip): String? =
        trip.travelers.orEmpty().firstOrNull()?.names.orEmpty().firstOrNull()?.lastName

    /**
     * Counts travellers by passenger type code, e.g. two ADT and one CHD give {ADT=2, CHD=1};
     * travellers without a code are skipped.
     */
    private fun paxCounts(trip: Trip): Map<String, Any?> =
        trip.travelers.orEmpty()
            .mapNotNull { it.passengerTypeCode }
            .groupingBy { it }
            .eachCount()

    /**
     * A null or empty cabin gives null; otherwise the leg cabin code is matched
     * case-insensitively, and CabinType.fromCode is the fallback.
     */
    private fun cabinType(cabin: String?): CabinType? {
        if (cabin.isNullOrEmpty()) return null
        return CabinType.entries.firstOrNull { it.legCabinCode.equals(cabin, true) } ?: CabinType.fromCode(cabin)
    }

    /**
     * Null when there is no number; a missing airline code only drops the prefix, so ("EY", "123")
     * gives "EY123" and (null, "123") gives "123".
     */
    private fun flightNumber(airlineCode: String?, number: String?): String? =
        number?.let { "${airlineCode.orEmpty()}$it" }

    /**
     * An empty code returns "" without a lookup, and a code with no known city returns the code
     * itself.
     */
    private suspend fun cityName(airportCode: String, resourceKit: ResourceKit): String =
        if (airportCode.isEmpty()) "" else resourceKit.getCityNameByCode(airportCode) ?: airportCode

    /**
     * Any exception from the airport lookup yields null, so a failed lookup leaves the country
     * code empty instead of failing the whole card.
     */
    private suspend fun countryCode(airportCode: String, resourceKit: ResourceKit): String? =
        if (airportCode.isEmpty()) null else try {
            resourceKit.airportRouteMapProvider.getAirportData(airportCode)?.countryCode
        } catch (e: Exception) {
            null
        }

    /**
     * Finds the leg's entry in the trip's flight-status feed.
     */
    private fun flightStatusItem(leg: Leg, trip: Trip): FlightsItem? {
        // Leading zeros are stripped from the leg's number; a leg with no number returns null.
        val number = (leg.flightNumber ?: leg.marketingFlightNumber)?.trimStart('0') ?: return null
        // Feed numbers also lose their leading zeros and match when they end with the leg's
        // number, so "0123" and "EY123" both match a leg numbered "123". The first match, in feed
        // order, wins.
        return trip.flightsStatus.orEmpty()
            .flatMap { it.flightStatus }
            .flatMap { it.onds.orEmpty() }
            .filter {
                // Only feed routes whose origin and destination equal the leg's, ignoring case,
                // are searched.
                it.origin.equals(leg.originAirportCode, true) && it.destination.equals(leg.destinationAirportCode, true)
            }
            .flatMap { it.flights.orEmpty() }
            .firstOrNull { it.flightNumber.trimStart('0').endsWith(number) }
    }

    /**
     * Copies the feed entry into the card's status model; the status code is mapped through
     * FlightStatusCode.getFlightStatusCode, and only the location and scheduled date and time of
     * each end are carried over.
     */
    private fun dotFlightStatus(item: FlightsItem): DOTFlightStatus = DOTFlightStatus(
        flightNumber = item.flightNumber,
        flightStatus = item.flightStatus,
        flightStatusCode = FlightStatusCode.getFlightStatusCode(item.flightStatusCode),
        departure = FlightEvent(
            locationCode = item.departure.locationCode,
            scheduledDate = item.departure.scheduledDate,
            scheduledTime = item.departure.scheduledTime,
        ),
        arrival = FlightEvent(
            locationCode = item.arrival.locationCode,
            scheduledDate = item.arrival.scheduledDate,
            scheduledTime = item.arrival.scheduledTime,
        ),
    )
}

package com.ixrerex.android.etihad.domain.repository.trips

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.ey.adobe.model.PNRType
import com.ey.model.feature.trips.TripType
import com.ey.model.feature.trips.response.FlightStatusResponse
import com.ey.model.feature.trips.response.Leg
import com.ey.model.feature.trips.response.Segment
import com.ey.model.feature.trips.response.Trip
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

/**
 * Trip-level rules: trip type, past or upcoming, the trip shown on the home card, the PNR type
 * and the links to the self-service (manage booking) pages.
 */
object TripHelper {

    /**
     * One segment is a one-way trip; two segments where the second flies back from the first's
     * destination to its origin are a round trip; anything else (more segments, or two that do
     * not return) is multi-city. No segments counts as one way.
     */
    fun determineTripType(segments: List<Segment>?): TripType {
        val list = segments.orEmpty()
        return when {
            list.size <= 1 -> TripType.OneWay
            list.size == 2 &&
                list[0].originAirportCode.equals(list[1].destinationAirportCode, ignoreCase = true) &&
                list[0].destinationAirportCode.equals(list[1].originAirportCode, ignoreCase = true) -> TripType.RoundTrip
            else -> TripType.MultiCity
        }
    }

    /**
     * A trip is past when nothing is left to fly: every leg is either marked flown or has landed
     * (its arrival, as updated by the flight status when one is known, lies before [now]). A trip
     * without legs has nothing to fly and counts as past.
     */
    fun isTripPast(
        segments: List<Segment>?,
        flightsStatus: List<FlightStatusResponse>?,
        now: Date = Date(),
    ): Boolean {
        val legs = segments.orEmpty().flatMap { it.legs.orEmpty() }
        if (legs.isEmpty()) return true
        return legs.all { leg -> isLegCompleted(leg, flightsStatus, now) }
    }

    /**
     * A past trip stays clickable (its booking can still be opened) while one of its legs was
     * never marked flown, as for a missed or disrupted flight.
     */
    fun isPastTripClickable(segments: List<Segment>?): Boolean =
        segments.orEmpty().flatMap { it.legs.orEmpty() }.any { it.isFlown != true }

    /** "staff" for staff bookings, "gds" for bookings made through a GDS, "1a" otherwise. */
    fun getPNRType(trip: Trip?): String = when {
        trip?.staffFlag == true -> PNRType.STAFF.value
        trip?.gdsFlag == true -> PNRType.GDS.value
        else -> PNRType.ONE_A.value
    }

    /**
     * The trip for the day-of-travel card: among [trips], the one whose next leg still to be
     * completed departs first. In-flight legs count as still to be completed, so a trip in the
     * air wins over one departing later. The returned trip keeps only its remaining legs (and the
     * segments that still have some); the given trips must be copies, because their segments'
     * legs are replaced. Null when no trip has anything left to fly.
     */
    fun getNearestTrip(trips: List<Trip>, now: Date = Date()): Trip? {
        return trips.mapNotNull { trip ->
            val remainingSegments = trip.segments.orEmpty().mapNotNull { segment ->
                val remainingLegs = segment.legs.orEmpty()
                    .filter { leg -> !isLegCompleted(leg, trip.flightsStatus, now) }
                    .sortedBy { it.departureDateTime ?: Date(Long.MAX_VALUE) }
                if (remainingLegs.isEmpty()) {
                    null
                } else {
                    segment.legs = remainingLegs
                    segment
                }
            }
            val nextDeparture = remainingSegments.flatMap { it.legs.orEmpty() }
                .mapNotNull { it.departureDateTime }
                .minOrNull()
            if (remainingSegments.isEmpty() || nextDeparture == null) {
                null
            } else {
                trip.copy(segments = remainingSegments) to nextDeparture
            }
        }.minByOrNull { (_, nextDeparture) -> nextDeparture }?.first
    }

    /** The trip of [trips] with the same record locator as [currentTrip], or null. */
    fun findMasterTrip(currentTrip: Trip?, trips: List<Trip>): Trip? {
        val recordLocator = currentTrip?.recordLocator ?: return null
        return trips.firstOrNull { it.recordLocator.equals(recordLocator, ignoreCase = true) }
    }

    /**
     * A route is non-metal when a partner operates it, not the airline: such routes are booked
     * with miles only. The route's flag comes from the destination picked for the origin; an
     * origin that is itself only reached through a partner marks the route too.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isNonMetalRoutes(resourceKit: ResourceKit?, origin: Airport?, destination: Destination?): Boolean {
        if (origin == null || destination == null) return false
        return destination.isPartnerRoute == true || origin.isPartnerRoute == true
    }

    /**
     * The trip id (record locator) and the first traveller's last name from the trip data the
     * booking web page hands over (JSON). Missing values, or data that is not JSON, give null.
     */
    fun getTripIdAndFirstTravelerLastName(data: String?): Pair<String?, String?> {
        if (data.isNullOrBlank()) return null to null
        return try {
            val json = JSONObject(data)
            val tripId = listOf("tripId", "recordLocator", "pnr")
                .firstNotNullOfOrNull { key -> json.optString(key).takeIf { it.isNotEmpty() } }
            val firstTraveler = json.optJSONArray("travelers")?.optJSONObject(0)
            val lastName = firstTraveler?.optJSONArray("names")?.optJSONObject(0)?.optString("lastName")
                ?.takeIf { it.isNotEmpty() }
                ?: firstTraveler?.optString("lastName")?.takeIf { it.isNotEmpty() }
                ?: json.optString("lastName").takeIf { it.isNotEmpty() }
            tripId to lastName
        } catch (e: Exception) {
            null to null
        }
    }

    /**
     * The self-service (manage booking) page of a booking: {0} the record locator, {1} the last
     * name, {2} the language.
     */
    fun getSsgUrl(pnr: String?, lastName: String?, resourceKit: ResourceKit): String {
        val template = resourceKit.getBuildConfigValue("SSG_URL").orEmpty()
        val language = resourceKit.sharedPreferencesUtils.getLanguage().lowercase(Locale.ROOT)
        return listOf(pnr.orEmpty(), URLEncoder.encode(lastName.orEmpty(), "UTF-8"), language)
            .foldIndexed(template) { index, url, value -> url.replace("{$index}", value) }
    }

    /** Opens the self-service page of the booking in the in-app web view. */
    fun navigateToSSG(pnr: String?, lastName: String?, resourceKit: ResourceKit, context: Context) {
        val intent = Intent(context, EyWebViewActivity::class.java)
            .putExtras(bundleOf("WV_REQ_URL" to getSsgUrl(pnr, lastName, resourceKit)))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * A leg is completed when it is marked flown or when its arrival lies before [now]. The
     * arrival is the one the flight status gives for the leg's flight (actual, then estimated,
     * then scheduled), or else the leg's own arrival.
     */
    fun isLegCompleted(leg: Leg, flightsStatus: List<FlightStatusResponse>?, now: Date): Boolean {
        if (leg.isFlown == true) return true
        val arrival = statusArrival(leg, flightsStatus) ?: leg.arrivalDateTime ?: return false
        return arrival.before(now)
    }

    private fun statusArrival(leg: Leg, flightsStatus: List<FlightStatusResponse>?): Date? {
        val flightNumber = leg.flightNumber ?: leg.marketingFlightNumber ?: return null
        val flight = flightsStatus.orEmpty()
            .flatMap { it.flightStatus }
            .flatMap { it.onds.orEmpty() }
            .filter {
                it.origin.equals(leg.originAirportCode, true) && it.destination.equals(leg.destinationAirportCode, true)
            }
            .flatMap { it.flights.orEmpty() }
            .firstOrNull { it.flightNumber.endsWith(flightNumber.trimStart('0')) }
            ?: return null
        val arrival = flight.arrival
        val (date, time) = when {
            arrival.actualDate.isNotEmpty() && arrival.actualTime.isNotEmpty() -> arrival.actualDate to arrival.actualTime
            arrival.estimatedDate.isNotEmpty() && arrival.estimatedTime.isNotEmpty() -> arrival.estimatedDate to arrival.estimatedTime
            arrival.scheduledDate.isNotEmpty() && arrival.scheduledTime.isNotEmpty() -> arrival.scheduledDate to arrival.scheduledTime
            else -> return null
        }
        return parseDateTime(date, time)
    }

    /** Date and time as the trip data writes them ("yyyy-MM-dd" and "HH:mm[:ss]"), read as UTC like Leg does. */
    private fun parseDateTime(date: String, time: String): Date? {
        for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
            try {
                return SimpleDateFormat(pattern, Locale.ENGLISH)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse("$date $time")
            } catch (_: Exception) {
            }
        }
        return null
    }
}

/*
 * Builds check-in text for a trip and counts travelers checked in or not on the trip's first
 * flight coded "EY". The text functions read a check-in window from the journey, or a departure
 * from a segment. They parse it, format it with English patterns and pass the result to a label
 * from ResourceKit through formatWith. Missing data or an unparsable time gives "-", while a null
 * kit or label gives null. The object holds no state, so calls may come in any order.
 */
package com.ixrerex.android.etihad.domain.repository.trips

import com.ey.common.extentions.formatWith
import com.ey.common.files.FileManager
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.Segment
import com.ey.resources.ResourceKit
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.util.Locale

object CheckInHelper {

    /**
     * Returns the "trip_check_in_closes_in" label filled with the closing time, formatted as a
     * short month name, two-digit day, the word at and 24-hour time.
     */
    suspend fun displayCheckInClosesIn(journey: Journey, resourceKit: ResourceKit?): String? {
        // Each missing link in the eligibility chain ends the call with "-" before any parsing
        // happens.
        val acceptanceEligibilityFQ = journey.acceptanceEligibility ?: return "-"
        val eligibilityWindowFQ = acceptanceEligibilityFQ.eligibilityWindow ?: return "-"
        val closingTime = eligibilityWindowFQ.closingDateAndTime ?: return "-"

        return try {
            // The string must carry an offset; a value without one throws and falls into the catch
            // below.
            val formattedTime = ZonedDateTime.parse(closingTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val displayTime = DateTimeFormatter.ofPattern("MMM dd 'at' HH:mm", Locale.ENGLISH)
            resourceKit
                ?.getLabel("trip_check_in_closes_in")
                ?.formatWith(listOf(displayTime.format(formattedTime)))
        } catch (e: DateTimeParseException) {
            "-"
        }
    }

    /**
     * flightName is not read in this overload.
     */
    suspend fun displayCheckInOpeningTime(
        journey: Journey,
        resourceKit: ResourceKit?,
        flightName: String? = "",
    ): String? {
        val acceptanceEligibilityFQ = journey.acceptanceEligibility ?: return "-"
        val eligibilityWindowFQ = acceptanceEligibilityFQ.eligibilityWindow ?: return "-"
        val openingTime = eligibilityWindowFQ.openingDateAndTime ?: return "-"
        val formattedTime =
            try {
                // Formatting uses the offset parsed here and does not convert to the device zone,
                // so a value ending T09:15+04:00 shows 09:15.
                ZonedDateTime.parse(openingTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            } catch (e: DateTimeParseException) {
                return "-"
            }

        val dateFormat = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)
        val timeFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
        val displayDate = dateFormat.format(formattedTime)
        val displayTime = timeFormat.format(formattedTime)

        return resourceKit
            ?.getLabel("dot_check_in_opens")
            ?.formatWith(
                listOf(
                    displayDate,
                    displayTime,
                ),
            )
    }

    /**
     * Works from the segment's local departure instead of a server-sent window and hides the text
     * once that moment has passed.
     */
    suspend fun displayCheckInOpeningTime(
        segment: Segment?,
        resourceKit: ResourceKit?,
        flightName: String? = "",
    ): String? {
        return try {
            // A null segment or field gives the text null, so the parse fails and the catch below
            // returns "-".
            val dateTimeString = "${segment?.departureDate}T${segment?.departureTime}"
            // The local departure is read as device time, so the next conversion into the same
            // zone leaves it unchanged.
            val departureTime =
                LocalDateTime.parse(dateTimeString, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    .atZone(ZoneId.systemDefault())
            val systemZone = ZoneId.systemDefault()
            val adjustedDepartureTime = departureTime.withZoneSameInstant(systemZone)
            val closingTimeAdjustedMinute = adjustedDepartureTime.minusMinutes(30)
            // Net shift is 29 minutes before departure: a 14:00 departure gives 13:31.
            val closingTimeInstant = closingTimeAdjustedMinute.plusMinutes(1)
            val currentTime = ZonedDateTime.now(systemZone)
            // Null, not "-", tells callers the moment has already passed.
            if (currentTime.isAfter(closingTimeInstant)) return null

            val dateFormat = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)
            val timeFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
            val formattedDate = dateFormat.format(closingTimeInstant)
            val formattedTime = timeFormat.format(closingTimeInstant)

            resourceKit
                ?.getLabel("dot_check_in_opens")
                ?.formatWith(
                    listOf(
                        formattedDate,
                        formattedTime,
                    ),
                )
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * Returns only the "check_in_closed" label; the closing time is parsed but not shown, so a
     * malformed time still yields "-".
     */
    suspend fun displayCheckInClosedTime(
        journey: Journey?,
        resourceKit: ResourceKit?,
    ): String? {
        journey ?: return "-"
        val acceptanceEligibilityFQ = journey.acceptanceEligibility ?: return "-"
        val eligibilityWindowFQ = acceptanceEligibilityFQ.eligibilityWindow ?: return "-"
        val closingTime = eligibilityWindowFQ.closingDateAndTime ?: return "-"

        return try {
            val formattedTime = ZonedDateTime.parse(closingTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val displayTime = DateTimeFormatter.ofPattern("MMM dd 'at' HH:mm", Locale.ENGLISH)
            resourceKit
                ?.getLabel("check_in_closed")
        } catch (e: DateTimeParseException) {
            "-"
        }
    }

    /**
     * Picks the earliest flight by departure dateTime whose marketing or operating code matches
     * "EY" ignoring case; sortedBy puts null dateTimes first. Returns 0 when the checked-in list,
     * flights or a matching flight is missing.
     */
    fun getCheckedInEYPassengerCount(journey: Journey?): Int =
        journey?.acceptance?.checkedInJourneyElements?.let { elementList ->
            journey
                .flights
                ?.sortedBy { it.departure?.dateTime }
                ?.firstOrNull { flight ->
                    flight.marketingAirlineCode.equals("EY", ignoreCase = true) ||
                        flight.operatingAirlineCode.equals("EY", ignoreCase = true)
                }?.let { flight ->

                    val travelerIds =
                        journey.travelers
                            ?.map { it.id }
                            ?.toSet() ?: emptySet()

                    // Set.add returns false for a repeat, so each traveler is counted once however
                    // many elements they have; two elements for one traveler count as 1.
                    val countedTravelers = mutableSetOf<String>()

                    elementList.count { element ->
                        val journeyElement =
                            journey.journeyElements?.firstOrNull {
                                // Element ids match case-insensitively; an unmatched element gives
                                // a null journeyElement, failing the checks below.
                                it.id.equals(element?.id, ignoreCase = true)
                            }

                        // Only elements on the selected flight count, and only for travelers
                        // listed on the journey.
                        val isInTargetFlight = journeyElement?.flightId == flight.id
                        val travelerId = journeyElement?.travelerId

                        if (isInTargetFlight && travelerId != null && travelerId in travelerIds) {
                            countedTravelers.add(travelerId)
                        } else {
                            false
                        }
                    }
                } ?: 0
        } ?: 0

    /**
     * Same selection and one-per-traveler counting as the checked-in count, applied to the
     * not-checked-in elements.
     */
    fun getNotCheckedInEYPassengerCount(journey: Journey?): Int =
        journey?.acceptance?.notCheckedInJourneyElements?.let { elementList ->
            journey
                .flights
                ?.sortedBy { it.departure?.dateTime }
                ?.firstOrNull { flight ->
                    flight.marketingAirlineCode.equals("EY", ignoreCase = true) ||
                        flight.operatingAirlineCode.equals("EY", ignoreCase = true)
                }?.let { flight ->

                    val travelerIds =
                        journey.travelers
                            ?.map { it.id }
                            ?.toSet() ?: emptySet()

                    val countedTravelers = mutableSetOf<String>()

                    elementList.count { element ->
                        val journeyElement =
                            journey.journeyElements?.firstOrNull {
                                it.id.equals(element?.id, ignoreCase = true)
                            }

                        val isInTargetFlight = journeyElement?.flightId == flight.id
                        val travelerId = journeyElement?.travelerId

                        if (isInTargetFlight && travelerId != null && travelerId in travelerIds) {
                            countedTravelers.add(travelerId)
                        } else {
                            false
                        }
                    }
                } ?: 0
        } ?: 0

    /**
     * Returns the full size of the travelers list, or 0 when the journey or list is null.
     */
    fun getTravelerCountExcludingInfants(journey: Journey?): Int = journey?.travelers?.size ?: 0

    /**
     * No parameter is read; the result does not depend on the inputs.
     */
    fun isNativeCheckInEnabled(
        flightModelsInSegment: Set<String>?,
        departureCountryCode: String?,
        arrivalCountryCode: String?,
        fileManager: FileManager,
    ): Boolean {
        // Native check-in is always disabled
        return false
    }
}

package com.ixrerex.android.etihad.domain.repository.trips

import com.ey.common.EYDateUtils
import com.ey.common.RemoteConfigManager
import com.ey.common.constants.EyConstants
import com.ey.model.feature.ancillary.Unpaid
import com.ey.model.feature.checkin.Services
import com.ey.model.feature.trips.response.GenericEligibility
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.Leg
import com.ey.model.feature.trips.response.Trip
import java.util.Date
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

object JourneyHelper {

    /**
     * The departure check is a prefix match, so a date-only leg value matches a full timestamp. A
     * null leg departureDate never matches.
     */
    fun getCorrespondingJourney(trip: Trip, leg: Leg): Journey? {
        return trip.getJourneyData?.journeys?.find { journey ->
            journey.flights.orEmpty().any { flight ->
                flight.departure?.locationCode?.equals(leg.originAirportCode, true) == true &&
                        flight.arrival?.locationCode?.equals(leg.destinationAirportCode, true) == true &&
                        leg.departureDate?.let { flight.departure?.dateTime?.startsWith(it) } == true
            }
        }
    }

    // Function to check if any journey elements have check-in status as "Accepted" in the current leg.
    fun isAnyJourneyElementsCheckInStatusAccepted(journey: Journey?, flightId: String?): Boolean {
        // A null or empty flightId lets an accepted element on any flight count.
        return journey?.journeyElements?.any { element ->
            element.checkInStatus.equals("Accepted", true) &&
                    (flightId.isNullOrEmpty() || element.flightId.equals(flightId, true))
        } ?: false
    }

    /**
     * Determines if cancel check-in is enabled for a trip.
     *
     * @param trip The trip to evaluate
     * @param currentJourney The current journey for the trip
     * @param flightId The flight ID for the current leg (used for staff flag logic)
     * @param checkedInTravelerCount Total number of checked-in travelers
     * @param unPaidData Unpaid services data; without a total, cancellation is not enabled
     * @return true if cancel check-in is enabled, false otherwise
     */
    fun isCancelCheckinEnabled(
        trip: Trip,
        currentJourney: Journey?,
        flightId: String?,
        checkedInTravelerCount: Int,
        unPaidData: Unpaid?
    ): Boolean {
        // Branches run top to bottom and the first match returns false. True comes only when every
        // check passes.
        return when {
            checkedInTravelerCount <= 0 -> false
            currentJourney == null -> false

            // Check if cancel check-in is enabled in generic eligibilities
            !isCancelCheckInEnabledInJourney(
                currentJourney.id, trip.getJourneyData?.genericEligibilities
            ) -> false

            // Check disabled services
            hasDisabledServices(currentJourney.services) -> false

            // Check cancellation time limit
            currentJourney.acceptanceEligibility?.eligibilityWindow?.closingDateAndTime?.let { closingDateAndTime ->
                val startTime = OffsetDateTime.parse(
                    closingDateAndTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME
                )
                // The cancel window ends a remote-config number of hours after check-in closes, or
                // 3 hours if none is set. With closing at 10:00+04:00 and 3 hours, cancelling is
                // allowed until 13:00+04:00. Only that end point is compared. A missing closing
                // time blocks cancelling, and a string that is not ISO offset date-time makes
                // parse throw.
                val futureTime = startTime.plusSeconds(
                    Duration.ofHours(
                        RemoteConfigManager.getLong(RemoteConfigManager.RemoteConfigKeys.minHoursToCancelCheckin) ?: 3
                    ).seconds
                )
                // Check if the current time is within the period between the start and future time
                val currentTime = OffsetDateTime.now()
                currentTime.isBefore(futureTime)
            } != true -> false

            // Check unpaid services; a missing total also blocks cancellation
            unPaidData?.data?.total?.total?.let { it > 0 } != false -> false

            // For staff flag trips, additional check for standby status
            trip.staffFlag == true && (
                    flightId == null || isAnyJourneyElementCheckInStatusStandBy(
                        currentJourney, flightId
                    )
                    ) -> false

            else -> true
        }
    }

    /**
     * Checks if cancel check-in functionality is enabled for a specific journey.
     */
    private fun isCancelCheckInEnabledInJourney(
        journeyId: String?, genericEligibilities: List<GenericEligibility>?
    ): Boolean {
        // A null journeyId is compared as an empty string.
        return genericEligibilities?.any { eligibility ->
            eligibility.eligiblityName.equals(
                "enableCancelCheckIn", true
            ) && eligibility.isEligible == true &&
            eligibility.journeyIds?.any { it.equals(journeyId.orEmpty(), true) } == true
        } ?: false
    }

    /**
     * Checks if any of the given services are disabled.
     */
    private fun hasDisabledServices(services: List<Services>?): Boolean {
        // Descriptions are upper-cased before lookup, so only upper-case entries in
        // disabledServiceNames can match.
        return services?.any { service ->
            service.descriptions?.mapNotNull { it.content?.uppercase() }.orEmpty()
                .any { description -> EyConstants.disabledServiceNames.contains(description) }
        } ?: false
    }

    /**
     * Checks if any journey element of the given flight has check-in status "Standby".
     */
    private fun isAnyJourneyElementCheckInStatusStandBy(
        journey: Journey?,
        flightId: String
    ): Boolean {
        return journey?.journeyElements?.any {
            // Elements without a flightId never match.
            it.flightId?.lowercase() == flightId.lowercase() &&
                    it.checkInStatus.equals("Standby", true)
        } ?: false
    }

    // Function to retrieve the count of checked-in passengers from the acceptance section.
    fun getCheckedInPassengerCount(journey: Journey?): Int {
        return journey?.acceptance?.checkedInJourneyElements?.size ?: 0
    }

    // Function to retrieve the journey containing the flight with the given flight ID.
    fun getCorrespondingJourneyUsingFlightId(
        journeys: List<Journey>?, flightId: String?
    ): Journey? {
        if (flightId.isNullOrEmpty()) return null
        return journeys?.find { journey -> journey.flights?.any { flight -> flight.id.equals(flightId, true) } == true }
    }

    fun getCurrentJourney(trip: Trip): Journey? {
        // The time is taken once so every flight is compared against the same instant.
        val currentTime = Date()
        return trip.getJourneyData?.journeys?.run {
            findCurrentJourneyFromList(this, currentTime)
        }
    }

    private fun findCurrentJourneyFromList(list: List<Journey>, currentTime: Date): Journey? {
        // Journeys are sorted by their earliest parseable departure. Journeys with no flights or
        // no parseable dates sort last, and the stable sort keeps list order on ties. The first
        // journey with a non-bus, non-train flight that is either still to depart or in the air
        // now is returned. A departure exactly at currentTime matches neither case.
        return list.sortedBy { journey ->
                journey.flights.orEmpty().minOfOrNull { flight ->
                    EYDateUtils.parseDateWithFallback(flight?.departure?.dateTime, null)?.time
                        ?: Long.MAX_VALUE
                } ?: Long.MAX_VALUE
            }.find { journey ->
                journey.flights.orEmpty().any { flight ->
                    flight.isNotBusOrTrain() && flight.departure?.dateTime?.let { departure ->
                        val departureDate =
                            EYDateUtils.parseDateWithFallback(departure, null)
                        val arrivalDate =
                            EYDateUtils.parseDateWithFallback(flight.arrival?.dateTime, null)
                        (departureDate?.after(currentTime) == true) || (departureDate?.before(
                        currentTime
                    ) == true && arrivalDate?.after(currentTime) == true)
                    } == true
                }
            }
    }

    /**
     * If no element has this flightId, all() runs on an empty list and returns true. Only a null
     * journey or element list gives false.
     */
    fun isAllJourneyElementsCheckInStatusStandBy(journey: Journey?, flightId: String?): Boolean {
        return journey?.journeyElements?.filter { element ->
            flightId.isNullOrEmpty() || element.flightId.equals(flightId, true)
        }?.all { it.checkInStatus.equals("Standby", true) } ?: return false
    }

    // Function to check if at least one boarding pass is eligible.
    fun isAtLeastOneBoardingPassEligible(journey: Journey?): Boolean {
        // An element counts only if it has an id, appears among the checked-in elements by id, and
        // its boarding-pass status is "eligible" in any case.
        return journey?.acceptance?.checkedInJourneyElements?.let { checkedInElements ->
            journey.journeyElements.orEmpty().any { loop ->
                loop.id != null && checkedInElements.any { it?.id == loop.id } && loop.boardingPassEligibility?.status.equals("eligible", true)
            }
        } ?: false
    }

    /**
     * Checks if the isFirstFlightOtherAirline eligibility is present for a given journey.
     *
     * @param genericEligibilities List of generic eligibilities
     * @param journeyId The journey ID to check
     * @return true if isFirstFlightOtherAirline eligibility is present and enabled for this journey
     */
    fun isFirstFlightOtherAirlinePresent(
        genericEligibilities: List<com.ey.model.feature.trips.response.GenericEligibility>?,
        journeyId: String
    ): Boolean {
        // Unlike the cancel check-in lookup, the name and journey id here must match exactly,
        // including case.
        return genericEligibilities?.any { eligibility ->
            eligibility.eligiblityName == "isFirstFlightOtherAirline" &&
                    eligibility.isEligible == true &&
                    eligibility.journeyIds?.contains(journeyId) == true
        } ?: false
    }
}

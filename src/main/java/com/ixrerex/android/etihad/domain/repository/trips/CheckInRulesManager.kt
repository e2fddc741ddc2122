/*
 * Decides which check-in status and journey-card buttons apply to a journey, using the generic
 * eligibility flags and the journey's acceptance data. getCheckInStatusForJourney walks rulesList
 * in order and takes the first rule whose eligibility is granted for the journey id. It fills the
 * caller's mutable JourneyCardButtons through getEligibleButtonsForJourney and wraps the result in
 * a CheckInStatusResponse. For an open or partial check-in it then checks the passengers' elements
 * on the given flight. isJourneyContainsNonEYFlight can later replace an earlier response, and the
 * button object is shared state that is reset before each evaluation.
 */
package com.ixrerex.android.etihad.domain.repository.trips

import androidx.compose.runtime.internal.StabilityInferred
import com.ey.model.feature.trip.checkin.rules.AllowedCheckInRestrictions
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trip.checkin.rules.CheckInStatusResponse
import com.ey.model.feature.trip.checkin.rules.EligibilityStatus
import com.ey.model.feature.trip.checkin.rules.JourneyCardButtons
import com.ey.model.feature.trip.checkin.rules.buttonMap
import com.ey.model.feature.trip.checkin.rules.rulesList
import com.ey.model.feature.trips.response.GenericEligibility
import com.ey.model.feature.trips.response.Journey

@StabilityInferred(parameters = 1)
object CheckInRulesManager {

    /**
     * Looks up the buttons configured for the status in buttonMap and ORs each one's eligibility
     * into the caller's object, so a flag that is already true stays true, which is why callers
     * reset first. A button name other than the four handled is ignored, and a status missing from
     * buttonMap leaves the buttons unchanged.
     */
    private fun getEligibleButtonsForJourney(
        journeyStatus: CheckInStatus,
        genericEligibilities: List<GenericEligibility>?,
        journeyId: String?,
        journeyCardButtons: JourneyCardButtons
    ) {
        val buttonList = buttonMap[journeyStatus]

        buttonList?.forEach { (buttonName, rule) ->
            val isEligible = isEligibleForJourney(genericEligibilities, rule.rule, journeyId ?: "")
            when (buttonName) {
                "manage" -> journeyCardButtons.manage = journeyCardButtons.manage || isEligible
                "sendBoardingPass" -> journeyCardButtons.sendBoardingPass =
                    journeyCardButtons.sendBoardingPass || isEligible

                "checkIn" -> journeyCardButtons.checkIn = journeyCardButtons.checkIn || isEligible
                "cancelCheckIn" ->
                    journeyCardButtons.cancelCheckIn = journeyCardButtons.cancelCheckIn || isEligible
            }
        }
    }

    private fun createJourneyCard(
        journeyId: String?,
        checkInStatus: CheckInStatus,
        buttonToDisplay: JourneyCardButtons = JourneyCardButtons()
    ): CheckInStatusResponse {
        return CheckInStatusResponse(journeyId, checkInStatus, buttonToDisplay)
    }

    /**
     * Returns true if any traveler has a checked-in element on this flight. Otherwise it returns
     * true if any traveler has a not-checked-in element on this flight whose status is not
     * INELIGIBLE, or whose reasons include one of the two allowed restrictions. A null status
     * counts as not INELIGIBLE, and missing travelers or elements give false.
     */
    private fun isAtLeastOnePaxEligibleForCheckIn(journey: Journey?, flightId: String): Boolean {
        val travelers = journey?.travelers ?: return false
        val journeyElements = journey?.journeyElements ?: return false

        val notCheckedInJourneyElementsIds =
            journey.acceptance?.notCheckedInJourneyElements?.mapNotNull {
                it?.id
            } ?: emptyList()
        val checkedInJourneyElementsIds =
            journey.acceptance?.checkedInJourneyElements?.mapNotNull {
                it?.id
            } ?: emptyList()

        // The checked-in shortcut is taken only when the acceptance data lists at least one
        // checked-in element id.
        if (checkedInJourneyElementsIds.isNotEmpty() &&
            travelers.any { traveler ->
                journeyElements.any { journeyElement ->
                    journeyElement.travelerId == traveler.id &&
                            (journeyElement.id ?: "") in checkedInJourneyElementsIds &&
                            journeyElement.flightId == flightId
                }
            }
        ) {
            return true
        }

        return travelers.any { traveler ->
            journeyElements.any { journeyElement ->
                journeyElement.travelerId == traveler.id &&
                        (journeyElement.id ?: "") in notCheckedInJourneyElementsIds &&
                        journeyElement.flightId == flightId &&
                        (
                                journeyElement.acceptanceEligibility?.status != EligibilityStatus.INELIGIBLE.value ||
                                        (journeyElement.acceptanceEligibility?.reasons ?: emptyList()).contains(
                                            AllowedCheckInRestrictions.REGULATORY_DETAILS_INHIBITION.value
                                        ) ||
                                        (journeyElement.acceptanceEligibility?.reasons ?: emptyList()).contains(
                                            AllowedCheckInRestrictions.INFANT_STATUS_NEED_TO_BE_CHECKED.value
                                        ))
            }
        }
    }

    /**
     * Only the first eligibility whose name matches, ignoring case, is examined, so a later entry
     * with the same name is never seen. That entry needs isEligible true and the journey id in
     * journeyIds. Even then the result is false when
     * JourneyHelper.isFirstFlightOtherAirlinePresent returns true for the journey.
     */
    private fun isEligibleForJourney(
        genericEligibilities: List<GenericEligibility>?,
        eligibilityName: String?,
        journeyId: String
    ): Boolean {
        val eligibility = genericEligibilities?.firstOrNull {
            it.eligiblityName.equals(eligibilityName, ignoreCase = true)
        }?.takeIf {
            it.isEligible == true && it.journeyIds?.contains(journeyId) == true
        }

        return eligibility != null && !JourneyHelper.isFirstFlightOtherAirlinePresent(
            genericEligibilities,
            journeyId
        )
    }

    // True when every not-checked-in element belongs to a flight that is not both marketed and operated by EY.
    private fun validateNonEYJourney(journey: Journey?): Boolean {
        // This holds the not-checked-in elements: a null list gives false, while an empty list
        // makes the all-check true.
        val checkedInJourneyElements = journey?.acceptance?.notCheckedInJourneyElements
        val flights = journey?.flights
        return checkedInJourneyElements != null && checkedInJourneyElements.all { inJourneyElement ->
            val journeyElement =
                journey?.journeyElements?.firstOrNull { it.id.equals(inJourneyElement?.id, true) }
                    ?: return@all false
            // If no flight matches, let yields null, and null == false is false, so the element
            // fails. Example: marketing "EY" with a different operating code gives false, and
            // false == false passes the element.
            flights?.firstOrNull { it.id.equals(journeyElement.flightId, true) }?.let { flight ->
                flight.marketingAirlineCode == "EY" && flight.operatingAirlineCode == "EY"
            } == false
        }
    }

    /**
     * Returns Ineligible with fresh all-false buttons when the journey id is null or empty, or
     * when the eligibility list is empty but not null; a null list passes this check. That early
     * return does not touch the caller's buttons.
     */
    fun getCheckInStatusForJourney(
        genericEligibilities: List<GenericEligibility>?,
        journeyCardButtons: JourneyCardButtons,
        journey: Journey?,
        flightId: String?
    ): CheckInStatusResponse {
        if (journey?.id.isNullOrEmpty() || genericEligibilities?.isEmpty() == true) {
            return createJourneyCard(journey?.id, CheckInStatus.Ineligible)
        }

        resetJourneyCardButtons(journeyCardButtons)

        val checkedInElements = journey.acceptance?.checkedInJourneyElements
        // When nothing is checked in and every not-checked-in element on the flight is standby,
        // the card is Ineligible. The helper also returns true when no such element exists on the
        // flight.
        if (checkedInElements.isNullOrEmpty() && isAllNotCheckedInElementsAreStandBy(
                journey,
                flightId
            )
        ) {
            return createJourneyCard(journey.id, CheckInStatus.Ineligible)
        }

        // The order of rulesList sets priority, because the first rule granted for this journey
        // decides the status and returns.
        for (rule in rulesList) {
            if (isEligibleForJourney(genericEligibilities, rule.name.name, journey.id ?: "")) {
                getEligibleButtonsForJourney(
                    rule.status,
                    genericEligibilities,
                    journey.id,
                    journeyCardButtons
                )

                // For Partial or Opened with a flight id and checkIn enabled, passengers are
                // verified. If none qualifies, checkIn is switched off and the status drops to
                // Ineligible, but the other buttons are kept.
                if ((rule.status == CheckInStatus.Partial || rule.status == CheckInStatus.Opened)
                    && !flightId.isNullOrEmpty() && journeyCardButtons.checkIn
                ) {
                    val isEligibleInElement = isAtLeastOnePaxEligibleForCheckIn(journey, flightId)
                    return if (isEligibleInElement) {
                        createJourneyCard(journey.id, rule.status, journeyCardButtons)
                    } else {
                        journeyCardButtons.checkIn = false
                        createJourneyCard(
                            journey.id,
                            CheckInStatus.Ineligible,
                            journeyCardButtons
                        )
                    }
                }

                return createJourneyCard(journey.id, rule.status, journeyCardButtons)
            }
        }

        // When no rule is granted, a fresh all-false button set is returned, and the caller's
        // object stays in its reset state.
        return createJourneyCard(journey.id, CheckInStatus.Ineligible)
    }

    /**
     * Returns false when the journey elements, the flight id or the not-checked-in list is
     * missing. Example: two not-checked-in elements on the flight with statuses "standBy" and
     * "STANDBY" give true, because the comparison ignores case; any other status on one of them
     * gives false.
     */
    fun isAllNotCheckedInElementsAreStandBy(journey: Journey?, flightId: String?): Boolean {
        val journeyElements = journey?.journeyElements
        if (journeyElements.isNullOrEmpty() || flightId.isNullOrEmpty()) {
            return false
        }

        val notCheckedInJourneyElementIds = journey?.acceptance?.notCheckedInJourneyElements?.mapNotNull {
            it?.id
        } ?: return false

        return journeyElements
            .filter { it.flightId == flightId && notCheckedInJourneyElementIds.contains(it.id) }
            .let { it.isEmpty() || it.all { element -> element.checkInStatus.equals("standBy", true) } }
    }

    /**
     * Replaces a previously computed response. If validateNonEYJourney holds, the buttons are
     * recomputed for EYJourneyCheckedIn. Otherwise, if acceptance is marked partial, they are
     * recomputed for Partial. Otherwise the given response is returned unchanged and the buttons
     * are left alone. The non-EY check runs before the partial check, so it wins when both apply.
     */
    fun isJourneyContainsNonEYFlight(
        journey: Journey?,
        checkInStatus: CheckInStatusResponse,
        genericEligibilities: List<GenericEligibility>,
        journeyId: String?,
        journeyCardButtons: JourneyCardButtons
    ): CheckInStatusResponse {
        return when {
            validateNonEYJourney(journey) -> {
                resetJourneyCardButtons(journeyCardButtons)
                val checkInStatusResponse = CheckInStatus.EYJourneyCheckedIn
                getEligibleButtonsForJourney(
                    checkInStatusResponse,
                    genericEligibilities,
                    journeyId,
                    journeyCardButtons
                )
                createJourneyCard(journeyId, checkInStatusResponse, journeyCardButtons)
            }

            journey?.acceptance?.isPartial == true -> {
                resetJourneyCardButtons(journeyCardButtons)
                val checkInStatusResponse = CheckInStatus.Partial
                getEligibleButtonsForJourney(
                    checkInStatusResponse,
                    genericEligibilities,
                    journeyId,
                    journeyCardButtons
                )
                createJourneyCard(journeyId, checkInStatusResponse, journeyCardButtons)
            }

            else -> checkInStatus
        }
    }

    /**
     * Clears all four flags. This is needed before getEligibleButtonsForJourney, which only ORs
     * values in and would otherwise keep flags from an earlier evaluation.
     */
    fun resetJourneyCardButtons(journeyCardButtons: JourneyCardButtons) {
        journeyCardButtons.apply {
            checkIn = false
            sendBoardingPass = false
            manage = false
            cancelCheckIn = false
        }
    }
}

/*
 * Picks the next check-in step after a successful process check-in response and reports it only
 * through the flow callback. Journey elements that are both checked in and seat-map eligible
 * become seat-map passengers, grouped by flight id and stored in pendingSelections. If at least
 * one passenger was built, the user goes to the seat map. Otherwise the ancillaries eligibility
 * call decides between ancillaries, payment, an unpaid reload or confirmation, and a failure sends
 * nothing.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.adobe.model.AdobeLinkLocation
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.model.feature.checkin.ancillary.AncillaryEligibilityResult
import com.ey.model.feature.checkin.seatMap.Seat
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.model.feature.search.enums.PaxType
import com.ixrerex.android.etihad.domain.repository.checkIn.CheckInManager
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.SeatMapHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Handles a successful process check-in response and routes the user to the seat map,
 * ancillaries, payment or confirmation step through [flow].
 */
internal suspend fun CheckInViewModel.handleProcessCheckInResponse(
    flow: (CheckInManager.ProcessCheckInFlow) -> Unit,
    response: Resource.Success<ProcessCheckInResponse>
) {
    // Each async block is awaited at once, so the seat-map check always finishes before any
    // ancillaries call is made.
    coroutineScope {
        val seatMapEligible = async {
            val seatMapResponse = response.data
            // A missing response or element list gives an empty set, so no journey qualifies and
            // the code falls through to the ancillaries path.
            val processCheckedInJourneys = seatMapResponse?.data?.checkedInJourneyElements?.mapNotNull { it.id }?.toSet()
                ?: emptySet()
            val journeys = seatMapResponse
                ?.dictionaries?.journeyElement?.values

            val passengerForSelectedJourneyMap = mutableMapOf<String, MutableList<SeatMapPassenger>>()
            val eligibleJourneys = journeys?.filter {
                it.id in processCheckedInJourneys &&
                    it.seatmapEligibility?.status == "eligible"
            } ?: emptyList()
            eligibleJourneys.forEach { journeyList ->
                val flightId = journeyList.flightId.orEmpty()
                val seat = Seat(
                    cabin = journeyList.seat?.cabin,
                    isInfantAloneOnSeat = journeyList.seat?.isInfantAloneOnSeat,
                    isInfantOnSeat = journeyList.seat?.isInfantOnSeat,
                    seatAvailabilityStatus = journeyList.seat?.seatAvailabilityStatus,
                    seatCharacteristicsCodes = journeyList.seat?.seatCharacteristicsCodes?.filterNotNull(),
                    seatNumber = journeyList.seat?.seatNumber,
                    preAllocatedSeatNumber = journeyList.seat?.seatNumber,
                )
                val travelers = seatMapResponse?.dictionaries?.traveler?.values?.toList() ?: emptyList()
                // Infants are never primary passengers, so an element with a missing or infant
                // traveler adds nothing. An infant is attached through accompanyingTravelerId
                // instead.
                val traveler = travelers.find { it.id == journeyList.travelerId && it.passengerTypeCode != PaxType.INF.code }
                if (traveler != null) {
                    val infant = travelers.find { it.accompanyingTravelerId == traveler.id && it.passengerTypeCode == PaxType.INF.code }
                    val travelerName = SeatMapHelper.getTravelerDisplayName(traveler)
                    val travelerInitials = SeatMapHelper.getTravelerInitials(traveler)
                    val infantName = infant?.let { SeatMapHelper.getTravelerDisplayName(it) }
                    val passenger = SeatMapPassenger(
                        traveler = traveler,
                        travellerFullName = travelerName,
                        initialName = travelerInitials,
                        infantName = infantName,
                        journeyId = selectedJourneyId,
                        seat = seat,
                        flightId = journeyList.flightId,
                        lastAssignedSeat = seat.copy(),
                        frequentFlyerCard = journeyList.frequentFlyerCard,
                        journeyElementId = journeyList.id
                    )
                    // Two eligible elements with flight ids "A" and "B" give two keys, while two
                    // elements on flight "A" give one key with two passengers.
                    passengerForSelectedJourneyMap.getOrPut(flightId) { mutableListOf() }.add(passenger)
                }
            }
            // The map is cleared before filling, so selections from an earlier response never
            // survive, and an empty result leaves it empty.
            pendingSelections.clear()
            pendingSelections.putAll(passengerForSelectedJourneyMap)
            passengerForSelectedJourneyMap.isNotEmpty()
        }.await()
        if (seatMapEligible) {
            trackCheckInSuccess(AdobeLinkLocation.SEAT_MAP)
            flow(CheckInManager.ProcessCheckInFlow.SEAT_MAP)
        } else {
            // Ancillaries eligibility steps
            val result = async {
                val checkInResponse = response.data
                // Only the first checked-in element, journey element and traveler name are used,
                // and any missing value is sent as an empty string.
                val checkedInJourneyElementId = checkInResponse?.data?.checkedInJourneyElements?.firstOrNull()?.id.orEmpty()
                val orderId = checkInResponse
                    ?.dictionaries?.journeyElement?.values?.firstOrNull()?.orderId.orEmpty()
                val lastName = checkInResponse
                    ?.dictionaries?.traveler?.values?.firstOrNull()?.names?.firstOrNull()?.lastName.orEmpty()

                // selectedJourneyId is passed as the booking reference here, the same value each
                // SeatMapPassenger above got as its journeyId.
                callAncillariesEligibilityApi(mBookingReference = selectedJourneyId, checkedInJourneyElementId = checkedInJourneyElementId, orderId = orderId, lastName = lastName)
            }.await()

            // Forward the mapped result to the callback
            when (result) {
                is AncillaryEligibilityResult.Eligible -> {
                    trackCheckInSuccess(AdobeLinkLocation.ANCILLARIES)
                    flow(CheckInManager.ProcessCheckInFlow.ANCILLARIES)
                }

                is AncillaryEligibilityResult.UnPaidEligible -> flow(CheckInManager.ProcessCheckInFlow.PAYMENT)

                is AncillaryEligibilityResult.ReLoadUnPaid -> flow(CheckInManager.ProcessCheckInFlow.UNPAIDAPICALL)

                AncillaryEligibilityResult.Confirmation -> {
                    trackCheckInSuccess(AdobeLinkLocation.CONFIRMATION)
                    flow(CheckInManager.ProcessCheckInFlow.CONFIRMATION)
                }

                is AncillaryEligibilityResult.Failed -> {
                    // No navigation on failure
                }
            }
        }
    }
}

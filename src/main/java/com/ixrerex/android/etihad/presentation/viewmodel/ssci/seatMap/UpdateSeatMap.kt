/*
 * Sends one seat update per passenger at the same time through UpdateSeatAction, then applies each
 * result to the traveler with the same id and builds the texts that describe the outcome. A
 * successful update whose seat is occupied and has a previous seat becomes the traveler's seat.
 * Any other successful update adds the requested seat number to lastJourneyId and puts back the
 * last assigned seat. A failed update sets updateInProgress and also puts back the last assigned
 * seat. The collected seat numbers and that flag then choose the title, button and message texts
 * stored in lastFlightId, lastAmount, lastFlightNumber and lastSeatMapKey.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun SeatMapViewModel.updateSeatMapJobs(passengers: List<SeatMapPassenger>, translations:Map<String,String>?, travelers: List<SeatMapPassenger>) {
    coroutineScope {
        val updateSeatJobs = passengers.map { passenger ->
            async { UpdateSeatAction(this@updateSeatMapJobs, passenger)(this) }
        }

        // awaitAll returns results in job order, so each index matches passengers[index].
        val updateSeatResults = updateSeatJobs.awaitAll()
        updateSeatResults.forEachIndexed { index, result ->
            val selectedSeat: SeatMapPassenger = passengers[index]
            // If no traveler has the same id, a successful result changes nothing.
            val selectedPass =
                travelers.find { it.traveler?.id.equals(selectedSeat.traveler?.id) }
            when {

                result is Resource.Success && result.data != null -> {
                    result.data?.let {
                        val seat = it.data
                        if (seat != null && selectedPass != null) {
                            val sel = selectedPass.seat
                            if (sel != null) {
                                // This is the only case that keeps the returned seat number; the
                                // current seat is first kept as lastAssignedSeat.
                                if (seat.previousSeat != null && seat.seatAvailabilityStatus == "occupied") {
                                    selectedPass.lastAssignedSeat = sel
                                    sel.preAllocatedSeatNumber = ""
                                    sel.seatNumber = seat.seatNumber
                                } else {
                                    // Records the rejected seat and falls back to the last assigned one
                                    fun available(): String? {
                                        if (seat.previousSeat == null && it.warnings?.firstOrNull()?.code == "6016" && seat.seatAvailabilityStatus == "occupied") {
                                            lastJourneyId += sel.seatNumber + ","
                                            return selectedPass.lastAssignedSeat?.seatNumber
                                        } else {
                                            lastJourneyId += sel.seatNumber + ","
                                            return selectedPass.lastAssignedSeat?.seatNumber
                                        }
                                    }

                                    sel.seatNumber = available()
                                }
                            }
                        }
                    }
                }

                else -> {
                    // One failed update is enough to switch every text below to the generic
                    // failure texts.
                    updateInProgress = true
                    selectedPass?.seat?.seatNumber = selectedPass?.lastAssignedSeat?.seatNumber
                }
            }
        }
        setLoading(true)
        // Example: "12A,14C," is trimmed to "12A,14C" and split into two seats. An empty value
        // splits into one empty element, so its size is still 1.
        val trimmedJourney = lastJourneyId.trimEnd(',')
        val unavailableSeats = trimmedJourney.split(",")

        when {
            unavailableSeats.isNotEmpty() && unavailableSeats.size == 1 && !updateInProgress -> {
                lastFlightId = translations?.get("seat_unavailable") ?: ""
                lastAmount = translations?.get("change_seat") ?: ""
            }
            unavailableSeats.isNotEmpty() && !updateInProgress -> {
                lastFlightId = translations?.get("seats_unavailable") ?: ""
                lastAmount = translations?.get("change_seats") ?: ""
            }
            else -> {
                lastFlightId = translations?.get("seat_selection_failed") ?: ""
                lastAmount = translations?.get("continue") ?: ""
                lastFlightNumber = translations?.get("try_again") ?: ""
            }
        }
        if (!updateInProgress) {
            val safeText: Map<String, String> = stateFlow.value.texts ?: emptyMap()
            val and = safeText["and"] ?: ""
            val isSeat = safeText["seat_no_longer_available_is"] ?: ""
            val areSeat = safeText["seat_no_longer_available_are"] ?: ""
            val seatsNotAvailable = safeText["seat_map_number_of_seats_not_available"] ?: ""
            // Example: 12A, 14C and 15D give "12A, 14C" plus the "and" text plus "15D" in the
            // plural text. Five or more seats show only their count.
            lastSeatMapKey = when (val size = unavailableSeats.size) {
                1 -> isSeat.replace("{0}", unavailableSeats[0])
                2 -> areSeat.replace("{0}", unavailableSeats.joinToString(and))
                in 3..<5 -> areSeat.replace(
                    "{0}",
                    unavailableSeats.dropLast(1).joinToString(", ") + and + unavailableSeats.last()
                )

                else -> seatsNotAvailable.replace("{0}", size.toString())
            }
        } else {
            // After any failure the unavailable-seat message is replaced by the unable-to-confirm
            // text.
            lastSeatMapKey =
                translations?.get("seats_api_failure_desc_unable_to_confirm_seat") ?: ""
        }
    }
}

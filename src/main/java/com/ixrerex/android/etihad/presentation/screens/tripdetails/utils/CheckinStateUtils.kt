/*
 * Decides which check-in action to show for one leg of a trip, or none. It works from the current
 * UTC time, the leg's scheduled departure and arrival, the passengers' statuses and the leg's
 * cabin class. Only legs whose airline IATA code is EY get a state. The checks run in a fixed
 * order and the first match wins: a countdown to departure, then being between departure and
 * arrival, then a checked-in first leg, then a not-yet-departed non-Residence leg. Anything else
 * yields null.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.utils

import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import com.ixrerex.android.etihad.data.network.openapimodels.Trip
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.freamwork.extensions.currentUtcDateTime
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.hasDeparted
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType

class CheckinStateUtils {

    companion object {
        fun resolveCheckinState(
            trip: Trip?,
            leg: Leg?,
            statusTypesRepository: StatusTypesRepository,
            cabinClassRepository: CabinClassRepository,
        ):CheckinState? {
            if ( leg == null || trip == null){
                return null
            }

            // Only for flights of carrier EY
            if ("EY" != leg?.flight?.airline?.iata)
                return null

            val currentDateTime = currentUtcDateTime()
            val departureDateTime = leg.departure.getScheduleDateTime()
            val arrivalDateTime = leg.arrival.getScheduleDateTime()
            // if not departed
            val timeInterval = TimeInterval.between(departureDateTime, currentDateTime, 7)
            val openCheckin = currentDateTime.isAfter(departureDateTime) && currentDateTime.isBefore(arrivalDateTime)
            val residenceCheckin = cabinClassRepository.getClassOfServiceType(leg.flight.airline.iata,  leg.flight.classOfService) == ClassOfServiceType.RESIDENCE

            // TimeInterval.between counts from now to departure and is non-zero only when
            // departure is at least one minute and fewer than 7 whole days ahead. For example,
            // departure in 2 days 3 hours gives (2, 3, 0) and CheckinCounter, while departure 8
            // days ahead or already past gives all zeros and falls through to the later checks.
            if (timeInterval.day != 0L || timeInterval.hour != 0L || timeInterval.minute != 0L) {
                return CheckinState.CheckinCounter
            } else {
                if (openCheckin) {
                    return CheckinState.CheckinOpened
                } else {

                    // One flag per leg: true if any passenger's status text (leg status, passenger's
                    // current status) matches CHECKED_IN; a missing current status is looked up as "".
                    val checkedInList = trip?.legs?.map {
                        Pair(it.status, it.passengers)
                    }?.map { (legStatus, passengers) ->
                        passengers.any { passenger ->
                            val code = passenger.status.current ?: ""
                            statusTypesRepository.getStatusText(legStatus, code) == StatusTypesRepository.FlightStatus.CHECKED_IN.rawValue
                        }
                    }

                    // Only the first leg's flag decides here, so a checked-in passenger on a later
                    // leg alone never leads to BoardingPass.
                    if (checkedInList != null && checkedInList.first()) {
                        // The journey end is the last leg's arrival schedule, not this leg's
                        // arrival.
                        val endJourneyTime = trip.legs.last().arrival.getScheduleDateTime()
                        val hasNotArrivedYet = endJourneyTime.isBefore(currentUtcDateTime())
                        // BoardingPass is returned while the last leg's scheduled arrival is not
                        // before now, so hasNotArrivedYet is true only once that arrival time has
                        // passed.
                        if (!hasNotArrivedYet) {
                            return CheckinState.BoardingPass
                        }
                    }

                    if (!leg.hasDeparted() && residenceCheckin.not()){
                        return CheckinState.ManageMyBooking
                    }

                }
            }
            return null
        }
    }

    enum class CheckinState {
        CheckinCounter,
        CheckinOpened,
        BoardingPass,
        ManageMyBooking,
    }
}

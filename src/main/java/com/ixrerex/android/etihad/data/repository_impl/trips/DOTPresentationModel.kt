/*
 * Holds the display state of one trip leg as a flat immutable record. This covers places,
 * scheduled and estimated times, status objects, window flags, traveller and checked-in counts,
 * boarding passes and unpaid ancillaries. Every field is filled at construction time. Being a data
 * class, its equals, hashCode and copy cover every constructor property, so adding a field also
 * changes equality.
 */
package com.ixrerex.android.etihad.data.repository_impl.trips

import com.ey.model.feature.ancillary.Unpaid
import com.ey.model.feature.trip.checkin.rules.CheckInStatusResponse
import com.ey.model.feature.trip.checkin.rules.DOTFlightStatus
import com.ey.model.feature.trip.checkin.rules.FlightStatus
import com.ey.model.feature.trips.TripType
import com.ey.model.feature.trips.response.Segment

data class DOTPresentationModel(
    val pnr: String?,
    override val airlineCode: List<*>,
    val departureCity: String,
    val departureAirportCode: String,
    val departureDate: String,
    val arrivalCity: String,
    val arrivalAirportCode: String,
    val arrivalDate: String,
    val lastName: String?,
    val infoSection: InfoSection?,
    val flightStatus: FlightStatus?,
    val checkInStatusResponse: CheckInStatusResponse?,
    val departureTime: String,
    val departureTerminal: String?,
    val arrivalTime: String?,
    val arrivalTerminal: String?,
    val flightNumber: String?,
    val flightDuration: String?,
    val isUpcoming: Boolean?,
    val isStaffTicket: Boolean,
    val isStopOverTicket: Boolean,
    val tripType: TripType?,
    val estimatedDepartureDate: String?,
    val estimatedArrivalDate: String?,
    val estimatedDepartureTime: String?,
    val estimatedArrivalTime: String?,
    val flightId: String?,
    val isInCheckInWindow: Boolean,
    val isInCheckInWindowPassed: Boolean,
    val flightStatusLabel: String?,
    val flightName: String?,
    val operatedBy: String?,
    val legFormatedDepartureDate: String?,
    val infoSectionListItem: List<InfoSectionListItem>?,
    val totalTravellerCount: Int,
    val segmentFlightIds: String?,
    val segmentFlightIdsWithCoach: String?,
    val isDisrupted: Boolean?,
    val isInBaggageStatusWindow: Boolean,
    val fareFamilyCode: String?,
    val showManage: Boolean?,
    val segmentOrigin: String?,
    val segmentDestination: String?,
    val segment: Segment?,
    val isInFlightStatusWindow: Boolean,
    val dotFlightStatus: DOTFlightStatus?,
    val dotUiModel: DOTUIModel?,
    val boardingPasses: List<*>?,
    val checkedInPassengerCount: Int,
    val isCancelPNRAllowed: Boolean,
    val flightModelsInSegment: Set<String>?,
    val departureCountryCode: String?,
    val arrivalCountryCode: String?,
    val unPaidAncillary: Unpaid?,
    val legPNRStatusCode: String?,
    val journeyId: String?,
    val isPreCutoffPnr: Boolean,
) : BaseTripModel(
    airlineCode = airlineCode,
    departureCity = departureCity,
    departureAirportCode = departureAirportCode,
    departureDate = departureDate,
    departureTime = departureTime,
    arrivalCity = arrivalCity,
    arrivalAirportCode = arrivalAirportCode,
    arrivalDate = arrivalDate
) {
    // The empty companion lets extension functions be declared on DOTPresentationModel.Companion
    // and called through the class name.
    companion object
}

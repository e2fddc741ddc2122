/*
 * Holds the display values for one flight of an itinerary as a read-only object. The constructor
 * arguments go both to BaseTripModel and to this class's own properties. The remaining properties
 * are set to fixed values in the class body. equals, hashCode and toString all cover the same 31
 * properties in the same order, so two instances built from the same arguments compare equal and
 * hash alike.
 */
package com.ixrerex.android.etihad.data.repository_impl.trips

import com.ey.model.feature.trip.checkin.rules.CheckInStatusResponse
import com.ey.model.feature.trip.checkin.rules.FlightStatus
import com.ey.model.feature.trips.TripType

/**
 * The parameter order here differs from the superclass call. departureTimeValue comes after
 * flightStatusValue in this list, but it is passed to BaseTripModel fifth, right after
 * departureDateValue. Callers must follow this list and not the base class's order.
 */
class ItineraryPresentationModel(
    airlineCode: List<String>,
    departureCityValue: String,
    departureAirportCodeValue: String,
    departureDateValue: String,
    arrivalCityValue: String,
    arrivalAirportCodeValue: String,
    arrivalDateValue: String,
    flightStatusValue: FlightStatus?,
    departureTimeValue: String,
    departureTerminalValue: String?,
    arrivalTimeValue: String?,
    arrivalTerminalValue: String?,
    flightNumberValue: String?,
    flightDurationValue: String?,
    flightId: String?,
    flightModel: String?,
    flightName: String?,
): BaseTripModel(
    airlineCode,
    departureCityValue,
    departureAirportCodeValue,
    departureDateValue,
    departureTimeValue,
    arrivalCityValue,
    arrivalAirportCodeValue,
    arrivalDateValue,
) {
    /**
     * pnr, lastName, infoSection, checkInStatusResponse, isUpcoming, the boolean flags, tripType
     * and the estimated dates and times are set in the class body rather than from the
     * constructor. Every instance holds the same value for them, so they never make two instances
     * differ in equals or hashCode.
     */
    val pnr: String? =""
    /**
     * Overrides BaseTripModel's airlineCode with the same list reference that was passed to the
     * superclass, so both read one list object.
     */
    override val airlineCode: List<String> = airlineCode
    val departureCityValue: String = departureCityValue
    val departureAirportCodeValue: String = departureAirportCodeValue
    val departureDateValue: String = departureDateValue
    val arrivalCityValue: String = arrivalCityValue
    val arrivalAirportCodeValue: String = arrivalAirportCodeValue
    val arrivalDateValue: String = arrivalDateValue
    val lastName: String? = null
    val infoSection: InfoSection? = null
    val flightStatusValue: FlightStatus? = flightStatusValue
    val checkInStatusResponse: CheckInStatusResponse? = null
    val departureTimeValue: String = departureTimeValue
    val departureTerminalValue: String? = departureTerminalValue
    val arrivalTimeValue: String? = arrivalTimeValue
    val arrivalTerminalValue: String? = arrivalTerminalValue
    val flightNumberValue: String? = flightNumberValue
    val flightDurationValue: String? = flightDurationValue
    val isUpcoming: Boolean? = false
    val isStaffTicket: Boolean = false
    val isStopOverTicket: Boolean = false
    val tripType: TripType? = null
    val isDepartureDelayed: Boolean = false
    val isArrivalDelayed: Boolean = false

    val estimatedDepartureDate: String? = null
    val estimatedArrivalDate: String? = null
    val estimatedDepartureTime: String? = null
    val estimatedArrivalTime: String? = null

    val flightId: String? = flightId
    val flightModel: String? = flightModel
    val flightName: String? = flightName

    companion object {
    }

    /**
     * Folds each property into the result as 31 * result + hash, starting from pnr's hash, and
     * nullable properties add 0 when null. For example, a running result of 2 and a next hash of 5
     * give 67. Int arithmetic wraps silently on overflow. It uses exactly the properties that
     * equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = pnr?.hashCode() ?: 0
        result = 31 * result + airlineCode.hashCode()
        result = 31 * result + departureCityValue.hashCode()
        result = 31 * result + departureAirportCodeValue.hashCode()
        result = 31 * result + departureDateValue.hashCode()
        result = 31 * result + arrivalCityValue.hashCode()
        result = 31 * result + arrivalAirportCodeValue.hashCode()
        result = 31 * result + arrivalDateValue.hashCode()
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (infoSection?.hashCode() ?: 0)
        // flightStatusValue is nullable but has no ?: 0 here. Kotlin's Any?.hashCode() extension
        // returns 0 for null, so the result matches the other nullable steps.
        result = 31 * result + flightStatusValue.hashCode()
        result = 31 * result + (checkInStatusResponse?.hashCode() ?: 0)
        result = 31 * result + departureTimeValue.hashCode()
        result = 31 * result + (departureTerminalValue?.hashCode() ?: 0)
        result = 31 * result + (arrivalTimeValue?.hashCode() ?: 0)
        result = 31 * result + (arrivalTerminalValue?.hashCode() ?: 0)
        result = 31 * result + (flightNumberValue?.hashCode() ?: 0)
        result = 31 * result + (flightDurationValue?.hashCode() ?: 0)
        result = 31 * result + (isUpcoming?.hashCode() ?: 0)
        result = 31 * result + isStaffTicket.hashCode()
        result = 31 * result + isStopOverTicket.hashCode()
        result = 31 * result + (tripType?.hashCode() ?: 0)
        result = 31 * result + isDepartureDelayed.hashCode()
        result = 31 * result + isArrivalDelayed.hashCode()
        result = 31 * result + (estimatedDepartureDate?.hashCode() ?: 0)
        result = 31 * result + (estimatedArrivalDate?.hashCode() ?: 0)
        result = 31 * result + (estimatedDepartureTime?.hashCode() ?: 0)
        result = 31 * result + (estimatedArrivalTime?.hashCode() ?: 0)
        result = 31 * result + (flightId?.hashCode() ?: 0)
        result = 31 * result + (flightModel?.hashCode() ?: 0)
        result = 31 * result + (flightName?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property that equals compares, with labels that drop the Value suffix, such as
     * departureCity and flightStatus. Unset nullable properties print as null.
     */
    override fun toString(): String {
        return "ItineraryPresentationModel(pnr=$pnr, airlineCode=$airlineCode, departureCity=$departureCityValue, " +
            "departureAirportCode=$departureAirportCodeValue, departureDate=$departureDateValue, " +
            "arrivalCity=$arrivalCityValue, arrivalAirportCode=$arrivalAirportCodeValue, arrivalDate=$arrivalDateValue, " +
            "lastName=$lastName, infoSection=$infoSection, flightStatus=$flightStatusValue, " +
            "checkInStatusResponse=$checkInStatusResponse, departureTime=$departureTimeValue, " +
            "departureTerminal=$departureTerminalValue, arrivalTime=$arrivalTimeValue, " +
            "arrivalTerminal=$arrivalTerminalValue, flightNumber=$flightNumberValue, " +
            "flightDuration=$flightDurationValue, isUpcoming=$isUpcoming, isStaffTicket=$isStaffTicket, " +
            "isStopOverTicket=$isStopOverTicket, tripType=$tripType, isDepartureDelayed=$isDepartureDelayed, " +
            "isArrivalDelayed=$isArrivalDelayed, estimatedDepartureDate=$estimatedDepartureDate, " +
            "estimatedArrivalDate=$estimatedArrivalDate, estimatedDepartureTime=$estimatedDepartureTime, " +
            "estimatedArrivalTime=$estimatedArrivalTime, flightId=$flightId, flightModel=$flightModel, " +
            "flightName=${flightName})"
    }

    /**
     * Returns false at the first differing property. It does not call the superclass equals, so
     * only the properties listed here decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // After this check, other is smart-cast to ItineraryPresentationModel, so its properties
        // can be read directly. The class is not open, so no subclass instance can pass here.
        if (other !is ItineraryPresentationModel) return false

        if (pnr != other.pnr) return false
        // List equality compares element by element and depends on order, so [EY, AB] and [AB, EY]
        // are not equal.
        if (airlineCode != other.airlineCode) return false
        if (departureCityValue != other.departureCityValue) return false
        if (departureAirportCodeValue != other.departureAirportCodeValue) return false
        if (departureDateValue != other.departureDateValue) return false
        if (arrivalCityValue != other.arrivalCityValue) return false
        if (arrivalAirportCodeValue != other.arrivalAirportCodeValue) return false
        if (arrivalDateValue != other.arrivalDateValue) return false
        if (lastName != other.lastName) return false
        if (infoSection != other.infoSection) return false
        if (flightStatusValue != other.flightStatusValue) return false
        if (checkInStatusResponse != other.checkInStatusResponse) return false
        if (departureTimeValue != other.departureTimeValue) return false
        if (departureTerminalValue != other.departureTerminalValue) return false
        if (arrivalTimeValue != other.arrivalTimeValue) return false
        if (arrivalTerminalValue != other.arrivalTerminalValue) return false
        if (flightNumberValue != other.flightNumberValue) return false
        if (flightDurationValue != other.flightDurationValue) return false
        if (isUpcoming != other.isUpcoming) return false
        if (isStaffTicket != other.isStaffTicket) return false
        if (isStopOverTicket != other.isStopOverTicket) return false
        if (tripType != other.tripType) return false
        if (isDepartureDelayed != other.isDepartureDelayed) return false
        if (isArrivalDelayed != other.isArrivalDelayed) return false
        if (estimatedDepartureDate != other.estimatedDepartureDate) return false
        if (estimatedArrivalDate != other.estimatedArrivalDate) return false
        if (estimatedDepartureTime != other.estimatedDepartureTime) return false
        if (estimatedArrivalTime != other.estimatedArrivalTime) return false
        if (flightId != other.flightId) return false
        if (flightModel != other.flightModel) return false
        if (flightName != other.flightName) return false

        return true
    }
}

/*
 * Holds the values for one trip, such as route, dates, check-in state, cabin, paxData, and the
 * date fields that order trips. Constructor arguments go to BaseTripModel and are also stored in
 * this class's own ...Value properties. A block of getters then exposes those values under names
 * without the suffix. getCarrierLabel derives a label from the airline codes. equals, hashCode and
 * toString cover the same stored properties, including adobePnrType, the only mutable one.
 */
package com.ixrerex.android.etihad.data.repository_impl.trips

import com.ey.adobe.model.AdobePNR
import com.ey.model.feature.search.enums.CabinType
import com.ey.model.feature.trip.checkin.rules.CheckInStatusResponse
import com.ey.model.feature.trip.checkin.rules.FlightStatus
import com.ey.model.feature.trips.TripType
import org.threeten.bp.OffsetDateTime
import java.util.Date

/**
 * multiCityJourneyCityCountValue defaults to 0. Because required parameters follow it, a caller
 * can only omit it by passing the later arguments by name.
 */
class TripPresentationModel(
    pnrValue: String?,
    airlineCode: List<String>,
    departureCityValue: String,
    departureAirportCodeValue: String,
    departureDateValue: String,
    departureTimeValue: String,
    arrivalCityValue: String,
    arrivalAirportCodeValue: String,
    arrivalDateValue: String,
    infoSectionValue: InfoSection?,
    lastNameValue: String?,
    checkInStatusResponseValue: CheckInStatusResponse?,
    hasStopOver: Boolean,
    isStaffTravel: Boolean,
    isPastTrip: Boolean,
    isPastTripClickable: Boolean,
    tripTypeValue: TripType,
    multiCityJourneyCityCountValue: Int = 0,
    cabinTypeValue: CabinType?,
    paxData: Map<String, Any?>,
    creationDateTimeValue: String?,
    segmentTripDateTimeForSortingUTCValue: OffsetDateTime?,
    activeSegmentTripDepartureDateTime: Date?,
    lastSegmentTripArrivalDateTime: Date?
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
     * These properties store the same arguments that were handed to BaseTripModel. airlineCode
     * overrides the base property with that same list reference.
     */
    val pnrValue: String? = pnrValue
    override val airlineCode: List<String> = airlineCode
    val departureCityValue: String = departureCityValue
    val departureAirportCodeValue: String = departureAirportCodeValue
    val departureDateValue: String = departureDateValue
    val departureTimeValue: String = departureTimeValue
    val arrivalCityValue: String = arrivalCityValue
    val arrivalAirportCodeValue: String = arrivalAirportCodeValue
    val arrivalDateValue: String = arrivalDateValue
    val infoSectionValue: InfoSection? = infoSectionValue
    val lastNameValue: String? = lastNameValue
    /**
     * flightStatus and adobePNR are fixed to null in the class body and have no constructor input.
     * They take part in equals and hashCode but never make two instances differ.
     */
    val flightStatus: FlightStatus? = null
    val checkInStatusResponseValue: CheckInStatusResponse? = checkInStatusResponseValue
    val hasStopOver: Boolean = hasStopOver
    val isStaffTravel: Boolean = isStaffTravel
    val isPastTrip: Boolean = isPastTrip
    val isPastTripClickable: Boolean = isPastTripClickable
    val tripTypeValue: TripType = tripTypeValue
    val multiCityJourneyCityCountValue: Int = multiCityJourneyCityCountValue
    val cabinTypeValue: CabinType? = cabinTypeValue
    val paxData: Map<String, Any?> = paxData
    val creationDateTimeValue: String? = creationDateTimeValue
    /**
     * adobePnrType is the only var, and it feeds hashCode and equals. Setting it after an instance
     * has been put into a HashSet or used as a HashMap key changes the instance's hash, so lookups
     * for it can then miss.
     */
    var adobePnrType: String? = null
    val adobePNR: AdobePNR? = null
    val segmentTripDateTimeForSortingUTCValue: OffsetDateTime? = segmentTripDateTimeForSortingUTCValue
    val activeSegmentTripDepartureDateTime: Date? = activeSegmentTripDepartureDateTime
    val lastSegmentTripArrivalDateTime: Date? = lastSegmentTripArrivalDateTime

    // The names the trip cards and the trip analytics read the values by.
    val pnr: String? get() = pnrValue
    /**
     * Returns the stored list itself, so callers get the same object as airlineCode and not a
     * copy.
     */
    val airlineCodes: List<String> get() = airlineCode
    val departureCity: String get() = departureCityValue
    val departureAirportCode: String get() = departureAirportCodeValue
    val departureDate: String get() = departureDateValue
    val departureTime: String get() = departureTimeValue
    val arrivalCity: String get() = arrivalCityValue
    val arrivalAirportCode: String get() = arrivalAirportCodeValue
    val arrivalDate: String get() = arrivalDateValue
    val infoSection: InfoSection? get() = infoSectionValue
    val lastName: String? get() = lastNameValue
    val tripType: TripType get() = tripTypeValue
    val multiCityJourneyCityCount: Int get() = multiCityJourneyCityCountValue
    val cabinType: CabinType? get() = cabinTypeValue
    val creationDateTime: String? get() = creationDateTimeValue

    // "EY", "Partner" or "EY,Partner" depending on which carriers operate the trip
    fun getCarrierLabel(): String {

        // toSet drops repeated codes, so a trip whose legs are EY, EY, AB yields the set {EY, AB}
        // with size 2.
        val uniqueCarriers = airlineCode.filterNotNull().toSet()

        return when {
            // The size check means EY plus at least one other code. In the example above, {EY, AB}
            // gives EY,Partner, while {EY} alone falls to the next branch. The match is exact and
            // case-sensitive, so ey counts as another carrier.
            uniqueCarriers.contains("EY") && uniqueCarriers.size > 1 -> "EY,Partner"
            uniqueCarriers.contains("EY") -> "EY"
            // Reached only when EY is absent. For example, {AB} gives Partner, and an empty
            // airlineCode list falls through to the else branch.
            uniqueCarriers.isNotEmpty() -> "Partner"
            else -> ""
        }
    }

    /**
     * Folds each property in as 31 * result + hash, with 0 for null nullable values. The fields
     * are the same ones equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = pnrValue?.hashCode() ?: 0
        result = 31 * result + airlineCode.hashCode()
        result = 31 * result + departureCityValue.hashCode()
        result = 31 * result + departureAirportCodeValue.hashCode()
        result = 31 * result + departureDateValue.hashCode()
        result = 31 * result + departureTimeValue.hashCode()
        result = 31 * result + arrivalCityValue.hashCode()
        result = 31 * result + arrivalAirportCodeValue.hashCode()
        result = 31 * result + arrivalDateValue.hashCode()
        result = 31 * result + (infoSectionValue?.hashCode() ?: 0)
        result = 31 * result + (lastNameValue?.hashCode() ?: 0)
        result = 31 * result + (flightStatus?.hashCode() ?: 0)
        result = 31 * result + (checkInStatusResponseValue?.hashCode() ?: 0)
        result = 31 * result + hasStopOver.hashCode()
        result = 31 * result + isStaffTravel.hashCode()
        result = 31 * result + isPastTrip.hashCode()
        result = 31 * result + isPastTripClickable.hashCode()
        result = 31 * result + tripTypeValue.hashCode()
        // An Int's hash is the value itself, so it is added directly. For example, a running
        // result of 5 and a count of 3 give 31 * 5 + 3 = 158.
        result = 31 * result + multiCityJourneyCityCountValue
        result = 31 * result + (cabinTypeValue?.hashCode() ?: 0)
        // A Map's hashCode is the sum of its entry hashes. Entry order does not matter, but any
        // value inside paxData that changes also changes this hash.
        result = 31 * result + paxData.hashCode()
        result = 31 * result + (creationDateTimeValue?.hashCode() ?: 0)
        result = 31 * result + (adobePnrType?.hashCode() ?: 0)
        result = 31 * result + (adobePNR?.hashCode() ?: 0)
        result = 31 * result + (segmentTripDateTimeForSortingUTCValue?.hashCode() ?: 0)
        result = 31 * result + (activeSegmentTripDepartureDateTime?.hashCode() ?: 0)
        result = 31 * result + (lastSegmentTripArrivalDateTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property that equals compares, with labels that drop the Value suffix. The
     * output includes paxData in full and the adobePnrType value current at the time of the call.
     */
    override fun toString(): String {
        return "TripPresentationModel(pnr=$pnrValue, airlineCode=$airlineCode, departureCity=$departureCityValue, " +
            "departureAirportCode=$departureAirportCodeValue, departureDate=$departureDateValue, " +
            "departureTime=$departureTimeValue, arrivalCity=$arrivalCityValue, arrivalAirportCode=$arrivalAirportCodeValue, " +
            "arrivalDate=$arrivalDateValue, infoSection=$infoSectionValue, lastName=$lastNameValue, " +
            "flightStatus=$flightStatus, checkInStatusResponse=$checkInStatusResponseValue, " +
            "hasStopOver=$hasStopOver, isStaffTravel=$isStaffTravel, isPastTrip=$isPastTrip, " +
            "isPastTripClickable=$isPastTripClickable, tripType=$tripTypeValue, multiCityJourneyCityCount=$multiCityJourneyCityCountValue, " +
            "cabinType=$cabinTypeValue, paxData=$paxData, creationDateTime=$creationDateTimeValue, " +
            "adobePnrType=$adobePnrType, adobePNR=$adobePNR, segmentTripDateTimeForSortingUTC=$segmentTripDateTimeForSortingUTCValue, " +
            "activeSegmentTripDepartureDateTime=$activeSegmentTripDepartureDateTime, " +
            "lastSegmentTripArrivalDateTime=$lastSegmentTripArrivalDateTime)"
    }

    /**
     * Returns false at the first differing property. It does not call the superclass equals, so
     * only the properties listed here decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPresentationModel) return false

        if (pnrValue != other.pnrValue) return false
        if (airlineCode != other.airlineCode) return false
        if (departureCityValue != other.departureCityValue) return false
        if (departureAirportCodeValue != other.departureAirportCodeValue) return false
        if (departureDateValue != other.departureDateValue) return false
        if (departureTimeValue != other.departureTimeValue) return false
        if (arrivalCityValue != other.arrivalCityValue) return false
        if (arrivalAirportCodeValue != other.arrivalAirportCodeValue) return false
        if (arrivalDateValue != other.arrivalDateValue) return false
        if (infoSectionValue != other.infoSectionValue) return false
        if (lastNameValue != other.lastNameValue) return false
        if (flightStatus != other.flightStatus) return false
        if (checkInStatusResponseValue != other.checkInStatusResponseValue) return false
        if (hasStopOver != other.hasStopOver) return false
        if (isStaffTravel != other.isStaffTravel) return false
        if (isPastTrip != other.isPastTrip) return false
        if (isPastTripClickable != other.isPastTripClickable) return false
        if (tripTypeValue != other.tripTypeValue) return false
        if (multiCityJourneyCityCountValue != other.multiCityJourneyCityCountValue) return false
        if (cabinTypeValue != other.cabinTypeValue) return false
        // Map equality ignores entry order and compares each Any? value with that value's own
        // equals.
        if (paxData != other.paxData) return false
        if (creationDateTimeValue != other.creationDateTimeValue) return false
        if (adobePnrType != other.adobePnrType) return false
        if (adobePNR != other.adobePNR) return false
        // OffsetDateTime equality compares both the local date-time and the offset, so the same
        // instant given with two different offsets is not equal. The Date fields below compare by
        // millisecond instant.
        if (segmentTripDateTimeForSortingUTCValue != other.segmentTripDateTimeForSortingUTCValue) return false
        if (activeSegmentTripDepartureDateTime != other.activeSegmentTripDepartureDateTime) return false
        if (lastSegmentTripArrivalDateTime != other.lastSegmentTripArrivalDateTime) return false

        return true
    }
}

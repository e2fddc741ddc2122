/*
 * Holds one flight search's passengers, trip type, cabin, airports, dates and booking options as
 * mutable fields, and derives day counts and lowercase analytics strings from them. Every helper
 * reads the current field values each time it is called, so fields should be set before it is
 * called.
 */
package com.ey.model.feature.search

import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.model.feature.search.enums.CabinType
import com.ey.model.feature.search.enums.CampaignType
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.search.enums.TripType
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

data class SearchData(
    var paxData: Map<PaxType, Int> = mapOf(),
    var tripType: TripType = TripType.ONE_WAY,
    var cabinType: CabinType = CabinType.ECONOMY,
    var originAirport: Airport? = null,
    var departureDate: LocalDate? = null,
    var returnDate: LocalDate? = null,
    var destinationAirport: Destination? = null,
    var promoCodeValue: String? = "",
    var multiCityList: List<MultiCityTripData>? = null,
    var isBookWithMilesEnabled: Boolean = false,
    var isAuhStopoverOpted: Boolean = false,
    var isHotelBookingEnabled: Boolean = true,
    var stopOverRequestInfo: StopOverRequestInfo? = null,
    var isF1: Boolean? = null,
    var campaignType: CampaignType = CampaignType.NONE
) {
    /**
     * Gives a value only for a round trip with both dates set: departing on the 10th and returning
     * on the 15th gives 5. Any other trip type or a missing date gives null.
     */
    fun getDurationInDays(): Long? {
        return if (tripType == TripType.ROUND_TRIP && departureDate != null && returnDate != null) {
            departureDate!!.until(returnDate, ChronoUnit.DAYS)
        } else {
            null
        }
    }

    /**
     * Counts whole days from today's date to departureDate, so a date already past gives a
     * negative number.
     */
    fun departureDaysUntilToday(): Long {
        return LocalDate.now().until(departureDate, ChronoUnit.DAYS)
    }

    fun returnDaysUntilToday(): Long {
        return LocalDate.now().until(returnDate, ChronoUnit.DAYS)
    }

    /**
     * A null airport or code is written as the text "null" in the result, and the whole string is
     * lowercased afterwards.
     */
    fun getFlightSearchCriteria(): String {
        return when (tripType) {
            TripType.ONE_WAY -> {
                "${cabinType.toAnalyticsString()}:${originAirport?.airportCode}:${destinationAirport?.code}"
            }

            // Appends the reverse leg, so origin X and destination Y give "cabin:x:y-y:x".
            TripType.ROUND_TRIP -> {
                "${cabinType.toAnalyticsString()}:${originAirport?.airportCode}" +
                        ":${destinationAirport?.code}-${destinationAirport?.code}:${originAirport?.airportCode}"
            }

            // Each leg is written as origin:destination and legs are joined with "-", and a null
            // multiCityList adds the text "null".
            TripType.MULTICITY -> {
                "${cabinType.toAnalyticsString()}:" +
                        multiCityList?.joinToString("-") {
                            "${it.origin?.airportCode}:${it.destination?.code}"
                        }
            }
        }.lowercase()
    }

    /**
     * Lists every PaxType in enum order and uses 0 for any type missing from paxData. Each part is
     * the count followed by the lowercase code, and the parts are joined with ":".
     */
    fun getPaxTypeAnalyticsString(): String {
        return PaxType.entries
            .associateWith { paxData[it] ?: 0 }
            .entries
            .joinToString(":") { (type, count) -> "$count${type.code.lowercase()}" }
    }
}

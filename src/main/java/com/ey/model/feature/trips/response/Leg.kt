/*
 * Holds one trip leg as Gson reads it from a trips response, with every JSON field nullable, and
 * derives values from those fields. The arrivalDateTime and departureDateTime getters join the
 * separate date and time strings and parse them as UTC through getDateTime on each read.
 * isNonFlightLeg and getAirCraftType both read airCraftDetails.make. toTransportJourney copies the
 * leg, plus station names and locations from the caller, into a TransportJourney, putting empty
 * strings in place of nulls.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.ey.model.feature.trips.JourneyDetails
import com.ey.model.feature.trips.StationInfo
import com.ey.model.feature.trips.TransportJourney
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Keep
data class Leg(
    @Expose
    @SerializedName("airCraftDetails") val airCraftDetails: AirCraftDetails?,
    @Expose
    @SerializedName("arrivalDate") val arrivalDate: String?,
    @Expose
    @SerializedName("arrivalTerminal") val arrivalTerminal: String?,
    @Expose
    @SerializedName("arrivalTime") val arrivalTime: String?,
    @Expose
    @SerializedName("bookingClass") val bookingClass: String?,
    @Expose
    @SerializedName("cabin") val cabin: String?,
    @Expose
    @SerializedName("checkedInFlag") val checkedInFlag: Boolean?,
    @Expose
    @SerializedName("connectionTime") val connectionTime: Int?,
    @Expose
    @SerializedName("couponStatus") val couponStatus: String?,
    @Expose
    @SerializedName("departureDate") val departureDate: String?,
    @Expose
    @SerializedName("departureTerminal") val departureTerminal: String?,
    @Expose
    @SerializedName("departureTime") val departureTime: String?,
    @Expose
    @SerializedName("destinationAirportCode") val destinationAirportCode: String?,
    @Expose
    @SerializedName("fareFamily") val fareFamily: String?,
    @Expose
    @SerializedName("fareInfos") val fareInfos: List<FareInfo>?,
    @Expose
    @SerializedName("flightDuration") val flightDuration: Int?,
    @Expose
    @SerializedName("flightNumber") val flightNumber: String?,
    @Expose
    @SerializedName("flightStatus") val flightStatus: String?,
    @Expose
    @SerializedName("id") val id: String?,
    @Expose
    @SerializedName("isFlown") val isFlown: Boolean?,
    @Expose
    @SerializedName("marketingAirlineCode") val marketingAirlineCode: String?,
    @Expose
    @SerializedName("marketingAirlineName") val marketingAirlineName: String?,
    @Expose
    @SerializedName("marketingClassOfService") val marketingClassOfService: String?,
    @Expose
    @SerializedName("marketingFlightNumber") val marketingFlightNumber: String?,
    @Expose
    @SerializedName("operatingAirlineCode") val operatingAirlineCode: String?,
    @Expose
    @SerializedName("operatingAirlineName") val operatingAirlineName: String?,
    @Expose
    @SerializedName("operatingClassOfService") val operatingClassOfService: String?,
    @Expose
    @SerializedName("originAirportCode") val originAirportCode: String?,
    @Expose
    @SerializedName("statusCode") val statusCode: String?,
    @Expose
    @SerializedName("travelerIds") val travelerIds: List<String>?,
    @Expose
    @SerializedName("withinDCSWindow") val withinDCSWindow: Boolean?
) {

    // A null date or time becomes an empty string, so a set date with a null time gives
    // "yyyy-MM-dd " with a trailing space, which parses to midnight UTC.
    val arrivalDateTime: Date?
        get() = getDateTime(arrivalDate ?: "", arrivalTime ?: "")

    val departureDateTime: Date?
        get() = getDateTime(departureDate ?: "", departureTime ?: "")

    // Matching ignores case, and a null airCraftDetails or make gives false, since a null receiver
    // equals only null.
    fun isNonFlightLeg(): Boolean {
        return airCraftDetails?.make.equals("TRN", ignoreCase = true)
                || airCraftDetails?.make.equals("BUS", ignoreCase = true)
                || airCraftDetails?.make.equals("TRS", ignoreCase = true)
    }

    // The date and time are always joined by a space, so the 'T' patterns match only when the date
    // string itself carries the 'T' part and the time is empty.
    private fun getDateTime(date: String, time: String): Date? {
        val dateTimeString = "$date $time"

        // Tried in order; the first pattern that parses wins
        val patterns = listOf(
            "yyyy-MM-dd HH:mm:ss.SSSXXX", // With ms + offset
            "yyyy-MM-dd HH:mm:ss.SSS'Z'", // With ms + Z literal
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", // ISO 8601 with Z literal
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
        )

        // SimpleDateFormat.parse reads from the start and ignores trailing text, so the longer
        // patterns must come first; otherwise "yyyy-MM-dd" would accept every input and drop the
        // time. A failed parse throws, and the next pattern is tried.
        for (pattern in patterns) {
            try {
                val format = SimpleDateFormat(pattern, Locale.ENGLISH)
                // Inputs without an offset are read as UTC, while the XXX pattern applies the
                // offset found in the string.
                format.timeZone = TimeZone.getTimeZone("UTC")
                return format.parse(dateTimeString)
            } catch (_: Exception) {
            }
        }

        // Reached when no pattern fits, for example when both inputs are null and the string is a
        // single space.
        return null
    }

    fun toTransportJourney(
        dialogTitle: String? = "",
        departureStationName: String?,
        arrivalStationName: String?,
        departureLocation: String?,
        arrivalLocation: String?
    ): TransportJourney {
        // The flight label prefers the operating values, so an operating code of null, a marketing
        // code of "AB" and a flight number of "123" give "AB 123".
        return TransportJourney(
            StationInfo(
                departureStationName ?: "",
                departureLocation ?: "",
                originAirportCode ?: "",
                departureTime ?: "",
                getAirCraftType() ?: ""
            ),
            StationInfo(
                arrivalStationName ?: "",
                arrivalLocation ?: "",
                destinationAirportCode ?: "",
                arrivalTime ?: "",
                getAirCraftType() ?: ""
            ),
            JourneyDetails(
                "${operatingAirlineCode ?: marketingAirlineCode} ${flightNumber ?: marketingFlightNumber}",
                flightDuration,
                airCraftDetails?.model ?: "",
                dialogTitle ?: ""
            )
        )
    }

    // Each branch returns the make unchanged and compares case-sensitively, so a null
    // airCraftDetails or make yields null.
    private fun getAirCraftType(): String? {
        return when (airCraftDetails?.make) {
            "BUS" -> "BUS"
            "TRN" -> "TRN"
            else -> airCraftDetails?.make
        }
    }
}

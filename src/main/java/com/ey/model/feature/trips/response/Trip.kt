/*
 * Models one booked trip, with Gson filling the fields from JSON keys; boardingPasses,
 * flightsStatus and unpaidAncillaries are var, so they can be replaced after parsing.
 * getCreationDateTimeInUTC turns the creationDateTime string into a Date by trying a fixed list of
 * patterns in UTC. deepCopy gives a trip whose segment and leg lists are new objects, while every
 * other list stays shared with the source.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.ey.model.feature.ancillary.Unpaid
import com.ey.model.feature.checkin.BoardingPassResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Keep stops code shrinking from removing or renaming these fields, so Gson reflection still finds
 * them. If Gson is built to require Expose, the fields without it are skipped.
 */
@Keep
data class Trip(
    @Expose @SerializedName("checkInTimer") val checkInTimer: Int?,
    @Expose @SerializedName("creationDateTime") val creationDateTime: String?,
    @SerializedName("lastIssueDateInUTC") val lastIssueDateInUTC: String?,
    @Expose @SerializedName("gdsFlag") val gdsFlag: Boolean?,
    @Expose @SerializedName("isGroupBooking") val isGroupBooking: Boolean?,
    @Expose @SerializedName("medaFlag") val medaFlag: Boolean?,
    @Expose @SerializedName("modificationDateTime") val modificationDateTime: String?,
    @Expose @SerializedName("pricedFlag") val pricedFlag: Boolean?,
    @Expose @SerializedName("recordLocator") val recordLocator: String?,
    @Expose @SerializedName("segments") val segments: List<Segment>?,
    @Expose @SerializedName("splitPNRFlag") val splitPNRFlag: Boolean?,
    @Expose @SerializedName("staffFlag") val staffFlag: Boolean?,
    @Expose @SerializedName("ticketedFlag") val ticketedFlag: Boolean?,
    @Expose @SerializedName("umnrFlag") val umnrFlag: Boolean?,
    @Expose @SerializedName("stopOverDetails") val stopOverDetails: List<StopOverDetail>? = null,
    @SerializedName("travelers") val travelers: List<Traveler>? = null,
    @SerializedName("getJourneyData") val getJourneyData: JourneyDataDetail?,
    @SerializedName("mybSegments") val mybSegments: List<MybSegment>? = null,
    @SerializedName("mybSegmentsWithCoach") val mybSegmentsWithCoach: List<MybSegmentWithCoach>? = null,
    @SerializedName("warnings") val warnings: List<String>? = null,

    @SerializedName("boardingPasses") var boardingPasses:List<BoardingPassResponse>?=null,
    @SerializedName("flightsStatus") var flightsStatus:List<FlightStatusResponse>?=null,
    @SerializedName("disruptedSegments") val disruptedSegments:List<String>?=null,
    @SerializedName("unpaidAncillaries") var unpaidAncillaries:Map<String,Unpaid>?=null
){
        // Patterns run from most to least specific, because parse reads only a matching prefix. A
        // string with 'T' and no milliseconds fails the first three and matches
        // "yyyy-MM-dd'T'HH:mm:ss". Putting "yyyy-MM-dd" earlier would silently drop the time.
        fun getCreationDateTimeInUTC(): Date? {
            val possibleFormats = listOf(
                "yyyy-MM-dd HH:mm:ss.SSSXXX", // Offset with space
                "yyyy-MM-dd HH:mm:ss.SSS'Z'", // Zulu with space
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", // Zulu with 'T' separator
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"

                )

            for (format in possibleFormats) {
                try {
                    // A new formatter is built per attempt with a fixed locale. The UTC zone means
                    // strings without an offset are read as UTC.
                    val formatter = SimpleDateFormat(format, Locale.ENGLISH).apply {

                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    // A null creationDateTime throws here and is caught on every attempt, so the
                    // method returns null.
                    return formatter.parse(creationDateTime!!)
                } catch (_: Exception) {
                   // try the next format
                }
            }
            // Reached only when no pattern parsed the string.
            return null
        }
}

fun Trip.deepCopy(): Trip {
    // copy alone is shallow, so segments and legs are rebuilt here. Objects nested inside each leg
    // are still shared.
    return this.copy(
        segments = this.segments?.map { segment ->
            segment.copy(
                legs = segment.legs?.map { leg -> leg.copy() }
            )
        }
    )
}

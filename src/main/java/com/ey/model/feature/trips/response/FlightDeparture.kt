/*
 * Holds one flight's departure details as Gson reads them from JSON. Scheduled, estimated and
 * actual dates and times come as separate strings, together with terminal, gate, location, time
 * zone and the display and strikeout flags. Each property names its JSON key through
 * @SerializedName.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and a key missing from the JSON keeps its empty string or false default.
 */
data class FlightDeparture(
    @SerializedName("estimatedTime")
    val estimatedTime: String = "",

    @SerializedName("actualTime")
    val actualTime: String = "",

    @SerializedName("scheduledTime")
    val scheduledTime: String = "",

    @SerializedName("estimatedDate")
    val estimatedDate: String = "",

    @SerializedName("actualDate")
    val actualDate: String = "",

    @SerializedName("scheduledDate")
    val scheduledDate: String = "",

    @SerializedName("terminal")
    val terminal: String = "",

    @SerializedName("gate")
    val gate: String = "",

    @SerializedName("locationCode")
    val locationCode: String = "",

    @SerializedName("scheduledDisplayFlag")
    val scheduledDisplayFlag: Boolean = false,

    @SerializedName("timeZone")
    val timeZone: String = "",

    @SerializedName("strikeoutFlag")
    val strikeoutFlag: Boolean? = false,

    @SerializedName("updatedTimestampFlag")
    val updatedTimestampFlag: String? = "",

    @SerializedName("updatedTimestampColor")
    val updatedTimestampColor: String? = "",

    @SerializedName("updatedDatestamp")
    val updatedDatestamp: String? = "",

    @SerializedName("updatedTimestamp")
    val updatedTimestamp: String? = "",

    @SerializedName("strikeoutDateFlag")
    val strikeoutDateFlag: Boolean? = false
)

/*
 * Gson model for an arrival's date-time text and location code, both possibly null.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class Arrival(
    @SerializedName("dateTime")
    val dateTime: String?,
    @SerializedName("locationCode")
    val locationCode: String?
)

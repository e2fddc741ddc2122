/*
 * Holds a flight arrival's date-time, estimated date-time, location code and terminal, all as
 * nullable raw strings.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Arrival(
    @SerializedName("dateTime")
    @Expose
    val dateTime: String?,
    @SerializedName("estimatedDateTime")
    @Expose
    val estimatedDateTime: String?,
    @SerializedName("locationCode")
    @Expose
    val locationCode: String?,
    @SerializedName("terminal")
    @Expose
    val terminal: String?
)

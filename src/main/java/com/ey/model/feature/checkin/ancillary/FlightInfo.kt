/*
 * Holds one end of a flight as Gson reads it from JSON.
 */
package com.ey.model.feature.checkin.ancillary

import com.google.gson.annotations.SerializedName

/**
 * dateTime stays a raw string, since no parsing happens here.
 */
data class FlightInfo(
    @SerializedName("dateTime"     ) val dateTime     : String?,
    @SerializedName("locationCode" ) val locationCode : String?,
    @SerializedName("terminal"     ) val terminal     : String?
)

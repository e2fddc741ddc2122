/*
 * Holds one ancillary service entry parsed by Gson, each field read from its JSON key and
 * nullable.
 */
package com.ey.model.feature.checkin.ancillary

import com.ey.model.feature.ancillary.Description
import com.google.gson.annotations.SerializedName

/**
 * Links a service id and quantity to a traveler and flight ids.
 */
data class AncillaryData(
    @SerializedName("descriptions")
    val descriptions: List<Description>?,
    @SerializedName("flightIds")
    val flightIds: List<String>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("travelerId")
    val travelerId: String?
)

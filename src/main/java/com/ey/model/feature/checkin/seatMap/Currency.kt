/*
 * Gson model for a currency's name and its number of decimal places.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("decimalPlaces")
    val decimalPlaces: Int,
    @SerializedName("name")
    val name: String
)

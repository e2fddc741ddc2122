/*
 * Gson model of one currency's name and decimal places, both null when absent.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class CurrencyInfo(
    @SerializedName("decimalPlaces")
    val decimalPlaces: Int?,
    @SerializedName("name")
    val name: String?
)

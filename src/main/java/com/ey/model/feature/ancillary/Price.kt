/*
 * Holds a currency code and amounts read by Gson, and any of them is null when its key is missing.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("total")
    val total: Double?,
    @SerializedName("value")
    val value: Double?,
    @SerializedName("totalTaxes")
    val totalTaxes: Int?,
    var decimalPlaces: Int? = null
)

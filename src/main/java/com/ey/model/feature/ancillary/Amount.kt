/*
 * Holds a currency code and numeric value, both nullable, mapped by Gson.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("currencyCode") val currencyCode: String?,
    @SerializedName("value") val value: Double?
)

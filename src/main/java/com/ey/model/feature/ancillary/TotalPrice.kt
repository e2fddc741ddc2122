/*
 * Holds a price total mapped by Gson. totalTaxes is an Int, while total is a Double.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class TotalPrice(
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("total")
    val total: Double?,
    @SerializedName("totalTaxes")
    val totalTaxes: Int?
)

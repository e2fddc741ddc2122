/*
 * Gson model of a price total in one currency code, with its discount and tax amounts.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class UnitPrices(
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("total")
    val total: Double,
    @SerializedName("discountedAmount")
    val discountedAmount: Int,
    @SerializedName("totalTaxes")
    val totalTaxes: Int
)

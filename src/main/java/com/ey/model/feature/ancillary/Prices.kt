/*
 * Holds the total and unit price lists read by Gson, and either list may be null.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class Prices(
    @SerializedName("totalPrices")
    val totalPrices: List<TotalPrice>?,
    @SerializedName("unitPrices")
    val unitPrices: List<UnitPrice>?
)

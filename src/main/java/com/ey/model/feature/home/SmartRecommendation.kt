/*
 * Holds one smart recommendation entry as parsed by Gson, carrying the price, discount, flight and
 * deep-link fields for an offer.
 */
package com.ey.model.feature.home

import com.google.gson.annotations.SerializedName

/**
 * nbaKey is the only property without a default, so Kotlin code must pass it when building one.
 * deeplinkUrl is the only var, so it can be reassigned after parsing.
 */
data class SmartRecommendation(
    @SerializedName("category") val category: String? = null,
    @SerializedName("nbaKey") val nbaKey: String?,
    @SerializedName("display") val display: Boolean? = null,
    @SerializedName("withInDCS") val withInDCS: Boolean? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null,
    @SerializedName("lowestPrice") val lowestPrice: Double? = null,
    @SerializedName("originalTotal") val originalTotal: Double? = null,
    @SerializedName("flightIds") val flightIds: List<String>? = null,
    @SerializedName("deeplinkUrl") var deeplinkUrl: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("instantUpgradeEligible") val instantUpgradeEligible: Boolean? = null
)

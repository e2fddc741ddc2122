/*
 * Models one product entry from a JSON response, which ProductJsonAdapter reads and writes through
 * Moshi. Only instantUpgrade, offers and sliderRules are non-null, and the adapter rejects input
 * where any of them is missing or null.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Amounts and currency codes stay as raw strings; nothing here parses or validates them.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "eligible")
    val eligible: Boolean?,
    @Json(name = "fixedPriceAmount")
    val fixedPriceAmount: String?,
    @Json(name = "ineligibleReason")
    val ineligibleReason: String?,
    @Json(name = "instantUpgrade")
    val instantUpgrade: InstantUpgrade,
    @Json(name = "offerCurrencyCode")
    val offerCurrencyCode: String?,
    @Json(name = "offers")
    val offers: List<Offer>,
    @Json(name = "pointsRules")
    val pointsRules: Rules?,
    @Json(name = "productName")
    val productName: String?,
    @Json(name = "productType")
    val productType: String?,
    @Json(name = "sliderRules")
    val sliderRules: Rules,
    @Json(name = "upgradeType")
    val upgradeType: String?
)

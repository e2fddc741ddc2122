/*
 * Itinerary update body with email, phone and a hidden flag, each nullable and null by default.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class UpdateItineraryRequestBody (
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "hidden")
    val hidden: Boolean? = null
)

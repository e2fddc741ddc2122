package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * Same guest and tier split as LoyaltyProfileMiles, both required.
 */
data class Miles (
    /** Miles in the Guest bucket */
    @Json(name = "guest") val guest: Int,
    /** Miles in the Tier bucket */
    @Json(name = "tier") val tier: Int
)

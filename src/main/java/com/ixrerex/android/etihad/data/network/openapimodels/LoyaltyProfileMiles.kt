package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json
import org.threeten.bp.LocalDateTime

/**
 * Guest and tier balances are required; expiring and its date may be null.
 */
data class LoyaltyProfileMiles (
    /** Miles in the Guest bucket */
    @Json(name = "guest") val guest: Int,
    /** Miles in the Tier bucket */
    @Json(name = "tier") val tier: Int,
    /** Miles expiring */
    @Json(name = "expiring") val expiring: Int? = null,
    /** Date when expiring miles expire */
    @Json(name = "date") val date: LocalDateTime? = null
)

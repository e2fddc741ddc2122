package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * code is private, so outside the class it shows only through equals, hashCode and toString.
 */
data class LoyaltyTierLevel (
    /** Level of the loyalty tier */
    @Json(name = "level") val level: Int,
    /** Code of the loyalty tier level */
    @Json(name = "code") private val code: String,
    /** Amount of segments of the loyalty tier level */
    @Json(name = "segments") val segments: Int,
    /** Name of the loyalty tier level */
    @Json(name = "name") val name: String
)

/*
 * Holds a lower, starting and upper amount as nullable strings; Product uses it for both
 * sliderRules and pointsRules.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rules(
    @Json(name = "lowerAmount")
    val lowerAmount: String?,
    @Json(name = "startingAmount")
    val startingAmount: String?,
    @Json(name = "upperAmount")
    val upperAmount: String?
)

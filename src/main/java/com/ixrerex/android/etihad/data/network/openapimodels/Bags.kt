/*
 * Moshi-mapped bag count, always required, and weight, which may be null.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class Bags (
    @Json(name = "count") val count: Double,
    @Json(name = "weight") val weight: Double?
)

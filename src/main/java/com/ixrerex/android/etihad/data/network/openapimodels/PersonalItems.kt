package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * count is a Double, so fractional counts parse; weight is optional.
 */
data class PersonalItems (
    /** Amount of personal items */
    @Json(name = "count") val count: Double,
    /** Total weight of the items */
    @Json(name = "weight") val weight: Double? = null
)

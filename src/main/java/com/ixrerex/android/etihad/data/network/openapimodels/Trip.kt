/*
 * A trip made of its sequence number and the required list of legs.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class Trip (
    @Json(name = "legs")
    val legs: List<Leg>,
    @Json(name = "sequence")
    val sequence: Int
)

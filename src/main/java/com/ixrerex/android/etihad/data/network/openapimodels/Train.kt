/*
 * One train entry: its sequence position and a leg type reused from Leg.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class Train (
    @Json(name = "sequence")
    val sequence: Int,
    @Json(name = "type")
    val type: Leg.Type
)

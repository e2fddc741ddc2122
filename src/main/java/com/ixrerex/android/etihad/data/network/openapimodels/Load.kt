/*
 * Moshi model of four integer counts describing a flight load.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * None of the counts has a default, so a missing count makes parsing fail instead of yielding
 * zero.
 */
data class Load(
    @Json(name = "authorized")
    val authorized: Int,
    @Json(name = "booked")
    val booked: Int,
    @Json(name = "available")
    val available: Int,
    @Json(name = "checkedIn")
    val checkedIn: Int
)

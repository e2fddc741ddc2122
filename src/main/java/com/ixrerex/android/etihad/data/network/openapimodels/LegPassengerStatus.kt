/*
 * Moshi model holding a passenger's booking, current and previous status strings, each optional
 * and null by default.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class LegPassengerStatus(
    @Json(name = "booking")
    val booking: String? = null,
    @Json(name = "current")
    val current: String? = null,
    @Json(name = "previous")
    val previous: String? = null
)

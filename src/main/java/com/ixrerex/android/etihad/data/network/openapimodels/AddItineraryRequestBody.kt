/*
 * Moshi-mapped request body with a required pnr plus optional name and app-booking flag.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class AddItineraryRequestBody (
    @Json(name = "pnr") val pnr: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "isAppBooking") val isAppBooking: Boolean? = null
)

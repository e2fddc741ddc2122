/*
 * Wheelchair request carrying a required code and a required free-text note.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class WheelchairRequest (
    @Json(name = "code")
    val code: String,
    @Json(name = "freetext")
    val freetext: String
)

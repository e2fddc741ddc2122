/*
 * Carries the five values of a JSON request body, each written under its @Json name; @Keep
 * protects the class from shrinking and renaming.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlusgradeRequestBody(
    @Json(name = "apiKey") val apiKey: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "pnr") val pnr: String,
    @Json(name = "language") val language: String,
    @Json(name = "pnrBased") val pnrBased: Boolean
)

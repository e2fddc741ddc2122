/*
 * An origin and destination pair, either of which may be null, converted by a generated Moshi
 * adapter.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Exclusion(
    @Json(name = "origin") val origin: String?,
    @Json(name = "destination") val destination: String?
)

/*
 * Pairs an iata string with destination strings; without defaults, both fields are required.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IataPair(
    @Json(name = "destinations") val destinations: List<String>,
    @Json(name = "iata") val iata: String
)

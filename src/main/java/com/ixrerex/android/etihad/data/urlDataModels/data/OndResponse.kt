/*
 * Holds the list of IataPair values read from the JSON "data" field.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OndResponse(
    @Json(name = "data") val iataList: List<IataPair>
)

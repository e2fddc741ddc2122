/*
 * Versioned list of meal-type entries in which every property has a default (an empty list, 0 or
 * an empty string), so a missing key can fall back to it, as MealTypesJsonAdapter does for data
 * and version.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MealTypes(
    @Json(name = "data") val data: List<Data> = listOf(),
    @Json(name = "version") val version : Int = 0
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class Data(
        @Json(name = "availability") val availability: List<String> = listOf(),
        @Json(name = "key") val key: String = "",
        @Json(name = "kind") val kind: String = ""
    )
}

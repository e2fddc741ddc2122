/*
 * Describes a versioned list of keyed, labelled entries that can be hidden and may carry
 * exclusions; every property has a default, so Moshi input can omit any field.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Gender(
    @Json(name = "data") val `data`: List<Data> = listOf(),
    @Json(name = "version") val version: Int = 2
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "hidden") val hidden: Boolean = false,
        @Json(name = "key") val key: String = "",
        @Json(name = "value") val value: String = "",
        @Json(name = "exclusion") val exclusion: List<Exclusion>? = null
    )
}

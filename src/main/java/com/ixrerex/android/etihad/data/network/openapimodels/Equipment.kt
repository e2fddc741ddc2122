/*
 * A versioned list of key/value string pairs, read through a Moshi adapter generated at build
 * time.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent fields take their defaults: data becomes an empty list, version becomes 0, and key or
 * value becomes an empty string.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Equipment(
    @Json(name = "data")
    val data: List<Data> = listOf(),
    @Json(name = "version")
    val version: Int = 0
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class Data(
        @Json(name = "key")
        val key: String = "",
        @Json(name = "value")
        val value: String = ""
    )
}

package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * A flown leg in a trip sequence; like Train, both fields must be present.
 */
data class Air(
    @Json(name = "sequence")
    val sequence: Int,
    @Json(name = "type")
    val type: Type
) {
    /**
     * Values: air
     */
    @Suppress("EnumEntryName")
    enum class Type(val value: String) {
        @Json(name = "air") air("air");
    }
}

/*
 * Nullable station fields for one journey end, each defaulting to an empty string.
 */
package com.ey.model.feature.trips

data class StationInfo(
    val name: String? = "",
    val location: String? = "",
    val code: String? = "",
    val time: String? = "",
    val transportType: String? = ""
)

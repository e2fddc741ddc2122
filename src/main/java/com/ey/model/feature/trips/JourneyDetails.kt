/*
 * Nullable transport details for a journey, defaulting to empty strings and zero duration.
 */
package com.ey.model.feature.trips

data class JourneyDetails(
    val transportNumber: String? = "",
    val duration: Int? = 0,
    val transportCompany: String? = "",
    val title: String? = ""
)

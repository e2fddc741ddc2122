/*
 * Top-level trips payload that Gson fills with journeys, a shared lookup dictionary and
 * eligibility lists.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

/**
 * Because warnings and errors are typed List<Any>, Gson turns their elements into generic maps or
 * primitives.
 */
data class JourneyDataDetail(
    @SerializedName("journeys")
    val journeys: List<Journey>?,
    @SerializedName("journeyDictionary")
    val journeyDictionary: JourneyDictionary?,
    @SerializedName("genericEligibilities")
    val genericEligibilities: List<GenericEligibility>?,
    @SerializedName("warnings")
    val warnings: List<Any>?,
    @SerializedName("errors")
    val errors: List<Any>?
)

/*
 * Gson model for the check-in journey payload: journeys, their shared dictionary and generic
 * eligibilities, with error and warning lists kept as untyped elements.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.ey.model.feature.trips.response.GenericEligibility
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.JourneyDictionary
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class GetJourneyData(
    @Expose
    @SerializedName("errors")
    val errors: List<Any?>?,
    @Expose
    @SerializedName("genericEligibilities")
    val genericEligibilities: List<GenericEligibility>?,
    @Expose
    @SerializedName("journeyDictionary")
    val journeyDictionary: JourneyDictionary?,
    @Expose
    @SerializedName("journeys")
    val journeys: List<Journey>?,
    @Expose
    @SerializedName("warnings")
    val warnings: List<Any?>?
)

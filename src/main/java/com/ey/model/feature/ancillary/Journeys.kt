/*
 * Gson model of a journeys response: the journey list plus optional eligibility, warning and error
 * lists.
 */
package com.ey.model.feature.ancillary

import com.ey.model.feature.trips.response.GenericEligibility
import com.ey.model.feature.trips.response.Journey
import com.google.gson.annotations.SerializedName

/**
 * Only journeys must be passed when this is built in Kotlin; the other three lists default to
 * null.
 */
data class Journeys(

    @SerializedName("journeys")
    val journeys: List<Journey>?,

    @SerializedName("genericEligibilities")
    val genericEligibilities: List<GenericEligibility>? = null,

    @SerializedName("warnings")
    val warnings: List<String>? = null,

    @SerializedName("errors")
    val errors: List<String>? = null

)

/*
 * Says whether the named eligibility holds and for which journeys and journey elements; any field
 * or list item may be null.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing this class, so Gson still matches its fields.
 */
@Keep
data class GenericEligibility(
    @Expose
    @SerializedName("eligiblityName")
    val eligiblityName: String?,
    @Expose
    @SerializedName("isEligible")
    val isEligible: Boolean?,
    @Expose
    @SerializedName("journeyElementIds")
    val journeyElementIds: List<String?>?,
    @Expose
    @SerializedName("journeyIds")
    val journeyIds: List<String?>?
)

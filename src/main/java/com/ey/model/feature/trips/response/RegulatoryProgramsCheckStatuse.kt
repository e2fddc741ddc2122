/*
 * Gson response model that pairs a regulatory program with Statuse entries. @Expose only matters
 * when Gson is built to exclude fields that lack it.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RegulatoryProgramsCheckStatuse(
    @SerializedName("regulatoryProgram")
    @Expose
    val regulatoryProgram: RegulatoryProgram?,
    @SerializedName("statuses")
    @Expose
    val statuses: List<Statuse>?
)

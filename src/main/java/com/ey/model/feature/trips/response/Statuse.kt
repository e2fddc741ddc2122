/*
 * Gson response model that holds one nullable status code, used as the statuses entries of
 * RegulatoryProgramsCheckStatuse.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Statuse(
    @SerializedName("statusCode")
    @Expose
    val statusCode: String?
)

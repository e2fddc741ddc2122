/*
 * Gson model naming a regulatory program; @Keep and @Expose keep it parseable.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RegulatoryProgram(
    @Expose
    @SerializedName("name") val name: String?,
)

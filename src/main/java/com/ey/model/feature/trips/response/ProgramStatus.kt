/*
 * Gson model wrapping one nullable status code string.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class ProgramStatus(
    @SerializedName("statusCode") val statusCode: String?,
)

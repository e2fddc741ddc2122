/*
 * Top-level baggage status reply: a status string plus the nested trip data.
 */
package com.ey.model.feature.home.response

import com.google.gson.annotations.SerializedName

data class BaggageStatusResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: BaggageStatusData
)

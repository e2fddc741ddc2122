/*
 * One seat-map facility: a code placed by row, column and coordinates, each nullable and read by
 * Gson from its annotated key.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class Facility(
    @SerializedName("code") val code: String?,
    @SerializedName("column") val column: String?,
    @SerializedName("coordinates") val coordinates: Coordinates?,
    @SerializedName("row") val row: String?
)

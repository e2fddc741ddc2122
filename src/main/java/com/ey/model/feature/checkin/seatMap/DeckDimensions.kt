/*
 * Gson model for a deck's length and width, plus the x positions of its exit rows, all nullable.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class DeckDimensions(
    @SerializedName("exitRowsX")
    val exitRowsX: List<Int>?,
    @SerializedName("length")
    val length: Int?,
    @SerializedName("width")
    val width: Int?
)

/*
 * Gson fills this from the seat map reply; either the data or the dictionaries may be null.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class SeatMapResponse(
    @SerializedName("data")
    val data: SeatMapData?,

    @SerializedName("dictionaries")
    val dictionaries: Dictionaries?
)

/*
 * Gson-mapped seat map holding its decks and a computedCoordinates flag.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class SeatMap(

    @field:SerializedName("computedCoordinates")
    val computedCoordinates: Boolean?,

    @field:SerializedName("decks")
    val decks: List<Deck>?
)

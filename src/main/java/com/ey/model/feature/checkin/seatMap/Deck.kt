/*
 * Gson model for one aircraft deck: its dimensions, deck type, and the facilities and seats on it,
 * all nullable.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class Deck(
    @SerializedName("deckDimensions")
    val deckDimensions: DeckDimensions?,
    @SerializedName("deckType")
    val deckType: String?,
    @SerializedName("facilities")
    val facilities: List<Facility>?,
    @SerializedName("seats")
    val seats: List<Seat>?
)

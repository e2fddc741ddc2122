/*
 * Links one seat number to a flight and a traveler by id strings, along with its amount, all read
 * by Gson.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class Seat(
    @SerializedName("amount")
    val amount: Amount?,
    @SerializedName("flightId")
    val flightId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("seatNumber")
    val seatNumber: String?,
    @SerializedName("travelerId")
    val travelerId: String?
)

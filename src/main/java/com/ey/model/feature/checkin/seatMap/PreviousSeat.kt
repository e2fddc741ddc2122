/*
 * Carries a seat's earlier cabin, infant flags, availability status and number, parsed by Gson
 * from JSON.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves any JSON key that is absent from the payload as
 * null.
 */
data class PreviousSeat(
    @SerializedName("cabin")
    val cabin: String?,
    @SerializedName("isInfantAloneOnSeat")
    val isInfantAloneOnSeat: Boolean?,
    @SerializedName("isInfantOnSeat")
    val isInfantOnSeat: Boolean?,
    @SerializedName("seatAvailabilityStatus")
    val seatAvailabilityStatus: String?,
    @SerializedName("seatNumber")
    val seatNumber: String?
)

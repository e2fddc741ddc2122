/*
 * Gson-mapped data for a seat update, carrying the chosen seat, the seat it replaces, infant and
 * exit-row flags, and per-traveler prices. Every field is nullable, so readers must handle absent
 * values; unlike the price types it embeds, it is not Parcelable.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class UpdateSeatData(
    @SerializedName("cabin") val cabin: String?,
    @SerializedName("isExitSuitabilityRequired") val isExitSuitabilityRequired: Boolean?,
    @SerializedName("isInfantAloneOnSeat") val isInfantAloneOnSeat: Boolean?,
    @SerializedName("isInfantOnSeat") val isInfantOnSeat: Boolean?,
    @SerializedName("journeyElementId") val journeyElementId: String?,
    @SerializedName("previousSeat") val previousSeat: PreviousSeat?,
    @SerializedName("seatAvailabilityStatus") val seatAvailabilityStatus: String?,
    @SerializedName("seatCharacteristicsCodes") val seatCharacteristicsCodes: List<String>?,
    @SerializedName("seatNumber") val seatNumber: String?,
    @SerializedName("travelers") val travelers: List<SeatMapTravelerWithPrice>?
)

/*
 * Gson model of one seat assignment: cabin, number, type, block, characteristic codes, and whether
 * an infant occupies the seat.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and items inside seatCharacteristicsCodes may also be null.
 */
@Keep
data class Seat(
    @SerializedName("blockId")
    @Expose
    val blockId: String?,
    @SerializedName("cabin")
    @Expose
    val cabin: String?,
    @SerializedName("isInfantOnSeat")
    @Expose
    val isInfantOnSeat: Boolean?,
    @SerializedName("seatCharacteristicsCodes")
    @Expose
    val seatCharacteristicsCodes: List<String?>?,
    @SerializedName("seatNumber")
    @Expose
    val seatNumber: String?,
    @SerializedName("seatType")
    @Expose
    val seatType: String?,
)

/*
 * Describes one seat for check-in, mapped from JSON by Gson and made Parcelable so it can travel
 * in an Intent or Bundle.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The characteristic code list is nullable and its entries may themselves be null.
 */
@Parcelize
data class CheckInSeat(
    @Expose @SerializedName("seatNumber") val seatNumber: String?,
    @Expose @SerializedName("cabin") val cabin: String?,
    @Expose @SerializedName("seatAvailabilityStatus") val seatAvailabilityStatus: String?,
    @Expose @SerializedName("isInfantAloneOnSeat") val isInfantAloneOnSeat: Boolean?,
    @Expose @SerializedName("isInfantOnSeat") val isInfantOnSeat: Boolean?,
    @Expose @SerializedName("seatCharacteristicsCodes") val seatCharacteristicsCodes: List<String?>?
) : Parcelable

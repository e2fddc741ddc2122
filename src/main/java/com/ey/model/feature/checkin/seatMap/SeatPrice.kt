/*
 * Parcelable seat price read by Gson, where the currency code may be null.
 */
package com.ey.model.feature.checkin.seatMap

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Totals and taxes are whole integers, not fractional amounts.
 */
@Parcelize
data class SeatPrice(
    @SerializedName("currencyCode") val currencyCode: String?,
    @SerializedName("total") val total: Int,
    @SerializedName("totalTaxes") val totalTaxes: Int
) : Parcelable

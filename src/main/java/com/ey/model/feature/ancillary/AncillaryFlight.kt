/*
 * Flight-level ancillary pricing, parsed by Gson and passed between Android components as a
 * Parcelable through the Parcelize-generated implementation.
 */
package com.ey.model.feature.ancillary

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AncillaryFlight(
    @SerializedName("currency") val currency: String?,
    @SerializedName("totalAmount") val totalAmount: Double?,
    @SerializedName("discountedAmount") val discountedAmount: Int?,
    @SerializedName("discountPercentage") val discountPercentage: Int?,
    @SerializedName("totalTaxes") val totalTaxes: Int?,
    @SerializedName("flightIds") val flightIds: String?,
    @SerializedName("decimalPlaces") val decimalPlaces: Int?,
    @SerializedName("travelerDetails") val travelerDetails: List<TravelerDetail>?


) : Parcelable

/*
 * Links a traveler and service to flight ids and unit prices, and is parcelable for passing
 * between components. isAlreadyAdded is the one mutable field.
 */
package com.ey.model.feature.ancillary

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isPassengerSelected copies isAlreadyAdded only when the object is created, so later writes to
 * isAlreadyAdded leave it unchanged.
 */
@Keep
@Parcelize
data class TravelerDetail(
    @SerializedName("travelerId") val travelerId: String?,
    @SerializedName("serviceId") val serviceId: String?,
    @SerializedName("unpaidItemServiceId") val unpaidItemServiceId: String? = null,
    @SerializedName("unitPrices") val unitPrices: AncillaryUnitPrices?,
    @SerializedName("flightIds") val flightIds: String?,
    @SerializedName("isAlreadyAdded") var isAlreadyAdded: Boolean,
    @SerializedName("isComplimentary") val isComplimentary: Boolean,
    @SerializedName("decimalPlaces") val decimalPlaces: Int,
    val isPassengerSelected: Boolean = isAlreadyAdded
) : Parcelable

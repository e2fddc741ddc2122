/*
 * Holds one ancillary service's pricing, display flags and per-flight breakdown, as mapped from
 * JSON by Gson. It is parcelable, so it can be passed between Android components. Every field is
 * nullable, so absent keys stay null.
 */
package com.ey.model.feature.ancillary

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keeps the class and its members from being stripped when the code is shrunk.
 */
@Keep
@Parcelize
data class ServiceItem(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("totalAmount")
    val totalAmount: Double?,
    @SerializedName("discountedAmount")
    val discountedAmount: Double?,
    @SerializedName("isUnpaidItemAvailable")
    val isUnpaidItemAvailable: Boolean?,
    @SerializedName("showService")
    val showService: Boolean?,
    @SerializedName("flights")
    val flights: List<AncillaryFlight>?,
    @SerializedName("decimalPlaces")
    val decimalPlaces: Int?
) : Parcelable

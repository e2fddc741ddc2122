/*
 * Carries a currency code with total, discount and tax amounts, parsed by Gson and passed between
 * Android components as a Parcelable.
 */
package com.ey.model.feature.ancillary

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
@Keep
@Parcelize
data class AncillaryUnitPrices(
    @SerializedName("currencyCode") val currencyCode: String?,
    @SerializedName("total") val total: Double?,
    @SerializedName("discountedAmount") val discountedAmount: Int?,
    @SerializedName("totalTaxes") val totalTaxes: Int?
) : Parcelable

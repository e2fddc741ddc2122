/*
 * Holds one frequent flyer card: number and company code are required, tier fields are optional.
 */
package com.ey.model.feature.trips.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a card can travel in an Intent or Bundle.
 */
@Parcelize
data class FrequentFlyerCard(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("companyCode")
    val companyCode: String,
    @SerializedName("tierLevel")
    val tierLevel: String? = null,
    @SerializedName("tierLevelName")
    val tierLevelName: String? = null,
): Parcelable

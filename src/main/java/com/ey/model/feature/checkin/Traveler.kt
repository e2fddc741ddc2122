/*
 * Holds one traveler parsed from check-in JSON by Gson, each field read from the key named in
 * @SerializedName and nullable, so an absent key leaves null; @Parcelize generates the Parcelable
 * code for passing it between components.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Traveler(
    @Expose
    @SerializedName("gender")
    val gender: String?,

    @Expose
    @SerializedName("id")
    val id: String?,

    @Expose
    @SerializedName("isPilgrimConfirmationProvided")
    val isPilgrimConfirmationProvided: Boolean?,

    @Expose
    @SerializedName("names")
    val names: List<Name>?,

    @Expose
    @SerializedName("passengerTypeCode")
    val passengerTypeCode: String?,

    @Expose
    @SerializedName("staffCategory")
    val staffCategory: String?,

    @Expose
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,

    @SerializedName("accompanyingTravelerId")
    val accompanyingTravelerId: String? = null
) : Parcelable

/*
 * Holds one traveler from the trips response JSON. Gson maps each property to the JSON key in its
 * SerializedName. It is Parcelable, so it can travel in Android Bundles and Intents.
 */
package com.ey.model.feature.trips.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the constructor properties. The defaults
 * apply only when Kotlin code omits those arguments.
 */
@Parcelize
data class Traveler(
    @SerializedName("passengerTypeCode")
    val passengerTypeCode: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("names")
    val names: List<Name>?,
    @SerializedName("accompanyingTravelerId")
    val accompanyingTravelerId: String? = null,
    @SerializedName("staffCategory")
    val staffCategory: String? = null,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("isPilgrimConfirmationProvided")
    val isPilgrimConfirmationProvided: Boolean? = false
) : Parcelable

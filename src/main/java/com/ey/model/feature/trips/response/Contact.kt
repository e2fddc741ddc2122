/*
 * Holds one contact entry from a trips response, read from JSON by Gson through the SerializedName
 * keys and passable between Android components as a Parcelable.
 */
package com.ey.model.feature.trips.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contact(
    @SerializedName("id")
    val id: String,
    @SerializedName("travelerIds")
    val travelerIds: List<String>?,
    @SerializedName("category")
    val category: String,
    @SerializedName("contactType")
    val contactType: String,
    @SerializedName("purpose")
    val purpose: String,
    @SerializedName("address")
    val address: String?,
    @SerializedName("deviceType")
    val deviceType: String?,
    @SerializedName("countryPhoneExtension")
    val countryPhoneExtension: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("freeFlowText")
    val freeFlowText: String?
): Parcelable{

}

/*
 * Holds a Gson-mapped traveler entry with a subset of Traveler's keys, all nullable and without
 * defaults, and is not Parcelable.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class TravelerDictionary(
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isPilgrimConfirmationProvided")
    val isPilgrimConfirmationProvided: Boolean?,
    @SerializedName("names")
    val names: List<Name>?,
    @SerializedName("passengerTypeCode")
    val passengerTypeCode: String?
)

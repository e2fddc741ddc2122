/*
 * Parcelable Gson model of a person's name; all five fields are nullable, so callers must handle
 * missing values. @Parcelize generates the Parcel code so instances can be put in a Bundle or
 * Intent.
 */
package com.ey.model.feature.trips.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Name(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("nameType") val nameType: String?,
    @SerializedName("isPreferred") val isPreferred: Boolean?
) : Parcelable

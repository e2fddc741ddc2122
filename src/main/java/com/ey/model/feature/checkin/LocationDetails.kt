/*
 * Describes an airport location as Gson reads it from JSON, and is Parcelable so it can be passed
 * inside an Intent or Bundle.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All six fields are nullable strings, and any of them may be missing.
 */
@Parcelize
data class LocationDetails(
    @Expose
    @SerializedName("airportName")
    val airportName: String?,
    @Expose
    @SerializedName("cityCode")
    val cityCode: String?,
    @Expose
    @SerializedName("cityName")
    val cityName: String?,
    @Expose
    @SerializedName("countryCode")
    val countryCode: String?,
    @Expose
    @SerializedName("stateCode")
    val stateCode: String?,
    @Expose
    @SerializedName("type")
    val type: String?
) : Parcelable

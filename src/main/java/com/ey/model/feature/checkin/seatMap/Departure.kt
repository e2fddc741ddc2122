/*
 * Gson model for departure date-time and location code; unlike Arrival it is Parcelable, so it can
 * travel in Android bundles or intents.
 */
package com.ey.model.feature.checkin.seatMap

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Departure(
    @SerializedName("dateTime")
    val dateTime: String?,
    @SerializedName("locationCode")
    val locationCode: String?
): Parcelable

/*
 * Nullable x and y position that Gson reads from JSON and Parcelize lets Android pass between
 * components.
 */
package com.ey.model.feature.checkin.seatMap

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinates (
    @SerializedName("x")
    val x: Int?,
    @SerializedName("y")
    val y: Int?
): Parcelable

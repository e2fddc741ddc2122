/*
 * Wraps one check-in warning message read from JSON, Parcelable for passing between Android
 * components.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckInWarning(
    @Expose @SerializedName("message") val message: String?
) : Parcelable

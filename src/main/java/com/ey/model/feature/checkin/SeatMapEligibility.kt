/*
 * Parcelable wrapper for a seat map eligibility status string that Gson reads.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeatMapEligibility(
    @SerializedName("status")
    @Expose
    val status: String?
) : Parcelable

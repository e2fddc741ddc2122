/*
 * Holds boarding pass eligibility read from JSON, made Parcelable so it can be passed in an
 * Android Bundle or Intent.
 */
package com.ey.model.feature.trips.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BoardingPassEligibility(
    @Expose
    @SerializedName("reasons")
    val reasons: List<String?>?,
    @Expose
    @SerializedName("status")
    val status: String?
) : Parcelable

/*
 * Gson model of one traveler's regulatory details: stored entries, missing entries and a cleared
 * flag.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RegulatoryDetailsData(
    @SerializedName("missingDetails")
    @Expose
    val missingDetails: List<MissingDetail>?,
    @SerializedName("statusCleared")
    @Expose
    val statusCleared: Boolean?,
    @SerializedName("storedDetails")
    @Expose
    val storedDetails: List<StoredDetail>?,
    @SerializedName("travelerId")
    @Expose
    val travelerId: String?
)

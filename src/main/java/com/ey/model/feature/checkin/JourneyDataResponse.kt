/*
 * Root of the response tree: data holds JourneyData, which holds GetJourneyData.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class JourneyDataResponse(
    @Expose
    @SerializedName("data")
    val data: JourneyData?
)

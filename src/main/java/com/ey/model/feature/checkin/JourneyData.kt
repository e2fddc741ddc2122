/*
 * Wraps the getJourneyData object, linking the response's data field to the journey payload.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class JourneyData(
    @Expose
    @SerializedName("getJourneyData")
    val getJourneyData: GetJourneyData?
)

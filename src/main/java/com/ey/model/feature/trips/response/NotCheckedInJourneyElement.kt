/*
 * Gson model holding only a journey element id; @Keep stops shrinking from removing it.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NotCheckedInJourneyElement(
    @Expose
    @SerializedName("id")
    val id: String?
)

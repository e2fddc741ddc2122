/*
 * Holds a trip's check-in acceptance state as read from JSON by Gson: three nullable flags, plus
 * lists of journey elements not yet checked in and already checked in.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both lists use NotCheckedInJourneyElement as their element type, and every property is nullable,
 * so a key missing from the JSON comes through as null.
 */
@Keep
data class Acceptance(
    @Expose
    @SerializedName("isAccepted")
    val isAccepted: Boolean?,
    @Expose
    @SerializedName("isPartial")
    val isPartial: Boolean?,
    @Expose
    @SerializedName("isVoluntaryDeniedBoarding")
    val isVoluntaryDeniedBoarding: Boolean?,
    @Expose
    @SerializedName("notCheckedInJourneyElements")
    val notCheckedInJourneyElements: List<NotCheckedInJourneyElement>?,
    @Expose
    @SerializedName("checkedInJourneyElements")
    val checkedInJourneyElements: List<NotCheckedInJourneyElement>?
)

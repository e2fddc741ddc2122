/*
 * Holds a check-in regulatory result parsed by Gson and passed between Android components as a
 * Parcelable: journey elements split into not-checked-in and checked-in lists, plus acceptance,
 * partial and denied-boarding flags.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON stays null instead of failing.
 */
@Parcelize
data class CheckInRegulatoryDetailsData(
    @Expose @SerializedName("notCheckedInJourneyElements") val notCheckedInJourneyElements: List<JourneyElement>?,
    @Expose @SerializedName("checkedInJourneyElements") val checkedInJourneyElements: List<JourneyElement>?,
    @Expose @SerializedName("isAccepted") val isAccepted: Boolean?,
    @Expose @SerializedName("isEligibleForVoluntaryDeniedBoarding") val isEligibleForVoluntaryDeniedBoarding: Boolean?,
    @Expose @SerializedName("isPartial") val isPartial: Boolean?,
    @Expose @SerializedName("isVoluntaryDeniedBoarding") val isVoluntaryDeniedBoarding: Boolean?
) : Parcelable

/*
 * Holds an acceptance eligibility result read from JSON by Gson: a status string, a list of
 * reasons and an optional EligibilityWindow.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reasons list can be null as a whole and can also hold null entries, so callers must check
 * both levels.
 */
@Keep
data class AcceptanceEligibility(
    @Expose
    @SerializedName("eligibilityWindow")
    val eligibilityWindow: EligibilityWindow?,
    @Expose
    @SerializedName("reasons")
    val reasons: List<String?>?,
    @Expose
    @SerializedName("status")
    val status: String?,
    
)

/*
 * Maps the same three JSON keys and types as AcceptanceEligibility into a separate class that Gson
 * fills.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Status stays a raw string that nothing here checks or restricts, and any absent key leaves its
 * property null.
 */
@Keep
data class AcceptanceEligibilityX(
    @Expose
    @SerializedName("eligibilityWindow")
    val eligibilityWindow: EligibilityWindow?,
    @Expose
    @SerializedName("reasons")
    val reasons: List<String?>?,
    @Expose
    @SerializedName("status")
    val status: String?
)

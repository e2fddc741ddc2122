/*
 * Gives the opening and closing date-time strings of an eligibility window.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty-string default applies to Kotlin constructor calls; Gson does not run it for a missing
 * key.
 */
@Keep
data class EligibilityWindow(
	@Expose
	@field:SerializedName("closingDateAndTime")
	val closingDateAndTime: String?  ="",
	@Expose
	@field:SerializedName("openingDateAndTime")
	val openingDateAndTime: String?
)

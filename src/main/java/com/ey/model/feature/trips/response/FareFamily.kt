/*
 * Holds only the fare family code, null when the JSON omits it.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FareFamily(
	@Expose
	@field:SerializedName("code")
	val code: String?
)

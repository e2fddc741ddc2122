/*
 * Carries a trip's departure time, location code and terminal as raw strings, left unparsed.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Departure(
	@Expose
	@field:SerializedName("dateTime")
	val dateTime: String?,
	@Expose
	@field:SerializedName("locationCode")
	val locationCode: String?,
	@Expose
	@field:SerializedName("terminal")
	val terminal: String?,
	@Expose
	@SerializedName("estimatedDateTime")
	val estimatedDateTime :String?,

)

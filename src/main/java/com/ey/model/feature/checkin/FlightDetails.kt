/*
 * Describes one end of a Flight: the location code, the terminal, and the time, which is kept as a
 * raw string.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlightDetails(
	@SerializedName("dateTime") @Expose val dateTime: String?,
	@SerializedName("locationCode") @Expose val locationCode: String?,
	@SerializedName("terminal") @Expose val terminal: String?
) : Parcelable

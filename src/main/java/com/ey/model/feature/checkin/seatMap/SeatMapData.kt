/*
 * Gson-mapped payload pairing a flight with its list of seat maps.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class SeatMapData(

	@field:SerializedName("flight")
	val flight: Flight?,

	@field:SerializedName("seatmaps")
	val seatmaps: List<SeatMap>?
)

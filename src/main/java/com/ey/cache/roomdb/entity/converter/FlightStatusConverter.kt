/*
 * Builds one Moshi adapter for FlightStatus with the Kotlin reflection factory and exposes it as a
 * public field for JSON conversion.
 */
package com.ey.cache.roomdb.entity.converter

import com.ey.model.feature.trips.response.FlightStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class FlightStatusConverter {

	@JvmField
	val flightStatusAdapter: JsonAdapter<FlightStatus> =
		Moshi.Builder()
			.add(KotlinJsonAdapterFactory())
			.build().adapter(FlightStatus::class.java)
}

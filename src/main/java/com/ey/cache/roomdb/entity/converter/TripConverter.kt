/*
 * Converts trip JSON into a Trip through a Moshi adapter; parseTrip wraps the read so that any
 * failure yields null.
 */
package com.ey.cache.roomdb.entity.converter

import com.ey.model.feature.trips.response.Trip
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class TripConverter {


	@JvmField
	val tripAdapter: JsonAdapter<Trip> =
		Moshi.Builder()
			.add(KotlinJsonAdapterFactory())
			.build().adapter(Trip::class.java)


	fun parseTrip(json: String): Trip? {
        return try {
            tripAdapter.fromJson(json)
        }
        catch (e: Exception) {
            // Malformed or mismatched JSON gives the same null as a JSON null literal.
            null
        }
	}
}

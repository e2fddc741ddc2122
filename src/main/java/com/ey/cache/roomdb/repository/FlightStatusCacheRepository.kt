package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.FlightStatusEntity
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow

interface FlightStatusCacheRepository {
	/**
	 * Lookup takes pnrArb, while save takes flightId with raw JSON; both are the row's key.
	 */
	fun getFlightStatus(
		pnrArb: String
	): Flow<Resource<List<FlightStatusEntity>?>>

	fun saveFlightStatus(
		flightId: String, json: String
	): Flow<Resource<Boolean>>

}

package com.ey.cache.roomdb.repository

interface FlightStatusCacheRepository {
	/**
	 * Lookup takes pnrArb, while save takes flightId with raw JSON.
	 */
	fun getFlightStatus(
		pnrArb: String
	): Any?

	fun saveFlightStatus(
		flightId: String, json: String
	): Any?
}

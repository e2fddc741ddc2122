package com.ey.cache.roomdb.repository

import com.ey.model.feature.trips.response.Trip

interface TripCacheRepository {

	fun getTrip(
		pnr: String
	): Any

	fun getAllTrips(): Any

	/**
	 * Takes the last name as well as the PNR, unlike getTrip.
	 */
	fun getTripByPnr(
		pnr: String,
		lastName: String
	): Any


	fun saveTrip(
		pnr: String,
		json: String
	): Any


	fun saveTrips(trips: List<Trip>): Any?

	fun deleteTrips(pnr: ArrayList<Trip>): Any

	fun clearTrips(): Any

}

package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.TripEntity
import com.ey.model.api.Resource
import com.ey.model.feature.trips.response.Trip
import kotlinx.coroutines.flow.Flow

interface TripCacheRepository {

	fun getTrip(
		pnr: String
	): Flow<Resource<TripEntity?>>

	fun getAllTrips(): Flow<Resource<ArrayList<TripEntity>>>

	/**
	 * Replaces the stored JSON of the trip with this PNR; Success(false) when no trip has it.
	 */
	fun getTripByPnr(
		pnr: String,
		json: String
	): Flow<Resource<Boolean>>


	fun saveTrip(
		pnr: String,
		json: String
	): Flow<Resource<Boolean>>


	fun saveTrips(trips: List<Trip>): Flow<Resource<Boolean>>

	fun deleteTrips(pnr: List<String>): Flow<Resource<Boolean>>

	fun clearTrips(): Flow<Resource<Boolean>>

}

/*
 * Adapts the flight status DAO to the cache repository interface, running each DAO call inside a
 * cold flow that reports the outcome as a Resource. The flight id given to save becomes the
 * entity's pnrKey, which getFlightStatus reads back by, so both calls must use the same key.
 */
package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.FlightStatusEntityDao
import com.ey.cache.roomdb.entity.FlightStatusEntity
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FlightStatusCacheRepositoryImpl(
    private val flightStatusDao: FlightStatusEntityDao
) : FlightStatusCacheRepository {

    override fun saveFlightStatus(
        flightId: String,
        json: String
    ): Flow<Resource<Boolean>> = flow {
        try {
            val rowId = flightStatusDao.insert(
                FlightStatusEntity(
                    pnrKey = flightId,
                    value = json
                )
            )
            // Success holds true only for a positive row id, so a zero or negative id gives
            // Success(false), not Error.
            emit(Resource.Success(rowId > 0))
        } catch (e: Exception) {
            // Any DAO exception becomes an Error with its text, so the flow completes instead of
            // throwing to the collector.
            emit(Resource.Error(e.toString()))
        }
    }

    override fun getFlightStatus(
        pnrArb: String
    ): Flow<Resource<List<FlightStatusEntity>?>> = flow {
        try {

            // pnrArb is the lookup key; no match gives Success with an empty list.
            val flightStatusList = flightStatusDao.findByPnrKey(pnrKey = pnrArb)
            emit(Resource.Success(flightStatusList))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }
}

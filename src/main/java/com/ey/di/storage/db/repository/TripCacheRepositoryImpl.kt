/*
 * Wraps each TripEntityDao call in a cold flow that emits Resource.Success with the DAO result, or
 * a boolean made from it, and emits Resource.Error with the exception's text if the call throws.
 * Nothing runs until a flow is collected, and each collection repeats the DAO call. Trips are
 * stored under their record locator, with the whole trip serialized to JSON.
 */
package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.TripEntityDao
import com.ey.cache.roomdb.entity.TripEntity
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.model.api.Resource
import com.ey.model.feature.trips.response.Trip
import com.ey.cache.roomdb.entity.converter.TripConverter
import kotlinx.coroutines.flow.flow

class TripCacheRepositoryImpl(private val tripDao: TripEntityDao) : TripCacheRepository {

    override fun saveTrips(trips: List<Trip>) = flow {
        try {
            // A null recordLocator becomes an empty key, so all such trips in one call share the
            // same key.
            val list = trips.map { TripEntity(it.recordLocator.orEmpty(), TripConverter().tripAdapter.toJson(it)) }
            val rowId = tripDao.insertAll(list)
            // Success(true) when insertAll returned at least one row id; an empty trips list gives
            // Success(false).
            emit(Resource.Success(rowId.isNotEmpty()))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun getTrip(tripId: String) = flow {
        try {
            val rowId = tripDao.getByTripKey(tripId)
            emit(Resource.Success(rowId))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun getTripByPnr(pnr: String, json: String) = flow {
        try {
            val rowId = tripDao.countByKeys(pnr, json)
            // Success(true) when the row of pnr took the new JSON.
            emit(Resource.Success(rowId > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun deleteTrips(idList: List<String>) = flow {
        try {
            val rowId = tripDao.deleteByIds(ArrayList(idList))
            // Success(false) when no id matched, including when idList is empty.
            emit(Resource.Success(rowId > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun getAllTrips() = flow {
        try {
            val response = tripDao.getAll()
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun saveTrip(pnr: String, json: String) = flow {
        try {
            val entity = TripEntity(pnr, json)
            val result = tripDao.insert(entity)
            emit(Resource.Success(result > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun clearTrips() = flow {
        try {
            val rowId = tripDao.deleteAll()
            // An already empty table yields Success(false) rather than an error.
            emit(Resource.Success(rowId > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }
}

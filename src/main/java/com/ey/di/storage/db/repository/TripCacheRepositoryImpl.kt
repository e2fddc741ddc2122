package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.TripEntityDao
import com.ey.cache.roomdb.entity.TripEntity
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow that runs its DAO call on every collection and emits exactly one
 * Resource. A thrown Exception becomes Resource.Error with the exception's text.
 */
class TripCacheRepositoryImpl(private val tripDao: TripEntityDao) : TripCacheRepository {

    override fun insertTrips(list: List<TripEntity>) = flow {
        try {
            val rowId = tripDao.insertAll(list)
            // Success(false) when no row ids come back, for example for an empty input list.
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

    override fun updateTrip(tripId: String, pnr: String) = flow {
        try {
            val rowId = tripDao.countByKeys(tripId, pnr)
            // Success(true) when at least one row matches both tripId and pnr.
            emit(Resource.Success(rowId > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun deleteTrips(idList: ArrayList<String>) = flow {
        try {
            val rowId = tripDao.deleteByIds(idList)
            emit(Resource.Success(rowId > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun getTrips() = flow {
        try {
            val response = tripDao.getAll()
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun insertTrip(pnr: String, code: String) = flow {
        try {
            val entity = TripEntity(pnr, code)
            val result = tripDao.insert(entity)
            // A zero or negative result is reported as Success(false), not as Error.
            emit(Resource.Success(result > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun deleteAllTrips() = flow {
        try {
            val rowId = tripDao.count()
            emit(Resource.Success(rowId > 0))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }
}

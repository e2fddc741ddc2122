package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.BaggageStatusEntityDao
import com.ey.cache.roomdb.entity.BaggageStatusEntity
import com.ey.cache.roomdb.repository.BaggageStatusCacheRepository
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sample Implementation of a Repository with connected Database Entity.
 * Remove completely if not using.
 * @property dao The DAO for accessing and modifying the data in the predefined entity .
 */
class BaggageStatusCacheRepositoryImpl(
    private val dao: BaggageStatusEntityDao
) : BaggageStatusCacheRepository {

    override fun saveBaggageStatus(
        passengerName: String,
        flightNumber: String
    ): Flow<Resource<Boolean>> = flow {
        // DAO exceptions are caught and emitted as Resource.Error carrying ex.toString(), so
        // collectors see an error value instead of an exception.
        try {
            val result = dao.insert(
                BaggageStatusEntity(
                    passengerName,
                    flightNumber
                )
            )
            // Success(true) only when insert returns a positive value.
            emit(Resource.Success(result > 0))

        } catch (ex: Exception) {
            emit(Resource.Error(ex.toString()))
        }
    }

    override fun deleteBaggageStatus(passengerName: String): Flow<Resource<Boolean>> = flow {
        try {
            val result = dao.countByPnrKey(passengerName)
            // Success(true) when the count for passengerName is above zero.
            emit(Resource.Success(result > 0))

        } catch (ex: Exception) {
            emit(Resource.Error(ex.toString()))
        }
    }

    override fun getBaggageStatus(passengerName: String): Flow<Resource<BaggageStatusEntity?>> =
        flow {
            try {
                val result = dao.getByPnrKey(passengerName)
                // A null result is emitted as Success(null), not as an error.
                emit(Resource.Success(result))

            } catch (ex: Exception) {
                emit(Resource.Error(ex.toString()))
            }
        }
}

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
        pnr: String,
        json: String
    ): Flow<Resource<Boolean>> = flow {
        // DAO exceptions are caught and emitted as Resource.Error carrying ex.toString(), so
        // collectors see an error value instead of an exception.
        try {
            val result = dao.insert(
                BaggageStatusEntity(
                    pnr,
                    json
                )
            )
            // Success(true) only when insert returns a positive value.
            emit(Resource.Success(result > 0))

        } catch (ex: Exception) {
            emit(Resource.Error(ex.toString()))
        }
    }

    override fun deleteBaggageStatus(pnr: String): Flow<Resource<Boolean>> = flow {
        try {
            val result = dao.countByPnrKey(pnr)
            // The generated countByPnrKey deletes pnr's row and returns how many it removed, so
            // Success(true) when a row was deleted.
            emit(Resource.Success(result > 0))

        } catch (ex: Exception) {
            emit(Resource.Error(ex.toString()))
        }
    }

    override fun getBaggageStatus(pnr: String): Flow<Resource<BaggageStatusEntity?>> =
        flow {
            try {
                val result = dao.getByPnrKey(pnr)
                // A null result is emitted as Success(null), not as an error.
                emit(Resource.Success(result))

            } catch (ex: Exception) {
                emit(Resource.Error(ex.toString()))
            }
        }
}

/*
 * Caches boarding passes through a DAO, looked up by PNR alone or by PNR and passenger id. Reads
 * and the save run inside cold flows that emit per collection and catch exceptions into
 * Resource.Error. Deletion calls the DAO directly on the caller's thread.
 */
package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.BoardingPassEntityDao
import com.ey.cache.roomdb.entity.BoardingPassEntity
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckInCacheRepositoryImpl(
    private val dao: BoardingPassEntityDao
) : CheckInCacheRepository {

    override fun saveBoardingPass(entity: BoardingPassEntity): Flow<Resource<Boolean>> = flow {
        // Only the save emits Loading first, so its collectors see Loading and then Success or
        // Error.
        emit(Resource.Loading())
        try {
            val result = dao.insert(entity)
            emit(Resource.Success(result > 0L))
        } catch (ex: Exception) {
            emit(Resource.Error(ex.toString()))
        }
    }

    override fun getBoardingPass(pnr: String, paxId: String): Flow<Resource<BoardingPassEntity?>> =
        flow {
            try {
                val result = dao.findByPnrAndPaxId(pnr, paxId)
                emit(Resource.Success(result))
            } catch (ex: Exception) {
                emit(Resource.Error(ex.toString()))
            }
        }

    override fun getCheckInStatus(pnr: String): Flow<Resource<List<BoardingPassEntity>?>> =
        flow {
            try {
                val result = dao.findByPnr(pnr)
                emit(Resource.Success(result))
            } catch (ex: Exception) {
                emit(Resource.Error(ex.toString()))
            }
        }

    /**
     * There is no flow or try here, so DAO exceptions reach the caller.
     */
    override fun deleteBoardingPass(pnr: String) {
        dao.deleteByPnr(pnr)
    }
}

/*
 * Caches recent searches through RecentSearchEntityDao, wrapping each operation in a cold Flow
 * that runs its DAO call on collection and emits one Resource. Reads, saves and age-based deletes
 * each turn exceptions into Resource.Error.
 */
package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.RecentSearchEntityDao
import com.ey.cache.roomdb.entity.RecentSearchEntity
import com.ey.cache.roomdb.repository.RecentSearchCacheRepository
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Calendar

class RecentSearchCacheRepositoryImpl(
    private val recentSearchDao: RecentSearchEntityDao
) : RecentSearchCacheRepository {

    override fun getRecentSearches(): Flow<Resource<List<RecentSearchEntity>?>> = flow {
        try {
            val recentSearchList = recentSearchDao.getAll()
            emit(Resource.Success(recentSearchList))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }

    }

    override fun saveRecentSearch(entity: RecentSearchEntity): Flow<Resource<Boolean>> = flow {
        try {
            val count = recentSearchDao.insert(entity)
            // A result above zero is reported as true, and anything else as false.
            val isUpdatedOrInserted = count > 0
            emit(Resource.Success(isUpdatedOrInserted))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    override fun deleteRecentSearch(days: Int): Flow<Resource<Boolean?>> = flow {
        try {
            val calendar = Calendar.getInstance()
            // Moves back from the current time: days = 7 gives the instant a week ago, zero gives
            // now, and a negative value moves forward.
            calendar.add(Calendar.DAY_OF_YEAR, -days)

            val dateTime = calendar.timeInMillis
            val deleteCount = recentSearchDao.deleteById(dateTime)
            val isSuccess = deleteCount > 0
            emit(Resource.Success(isSuccess))
        }catch (e: Exception) {
        // Uses e.message, which can be null, unlike the toString text used by the other methods.
        emit(Resource.Error(e.message))
    }
    }
}

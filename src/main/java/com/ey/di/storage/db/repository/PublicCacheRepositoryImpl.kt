/*
 * Caches public profiles in Room and exposes them as cold Flows: each call builds a flow that
 * queries ProfileEntityDao only when collected, then emits one Resource.
 */
package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.BaseStringEntityDao
import com.ey.cache.roomdb.dao.ProfileEntityDao
import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PublicCacheRepositoryImpl (
    private val baseStringDao: BaseStringEntityDao,
    private val profileDao: ProfileEntityDao
): PublicCacheRepository {

    /**
     * There is no catch here, so an exception from getProfile reaches the collector instead of
     * becoming Resource.Error.
     */
    override fun getPublicCache(): Flow<Resource<List<ProfileEntity>>> = flow {
        emit(Resource.Success(profileDao.getProfile()))
    }

    override fun savePublicProfile(entity: ProfileEntity): Flow<Resource<Boolean>> = flow {
        try {
            val count = profileDao.insert(entity)
            // A result above zero counts as success; any exception becomes Resource.Error carrying
            // the exception's toString text.
            val isUpdatedOrInserted = count > 0
            emit(Resource.Success(isUpdatedOrInserted))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }
}

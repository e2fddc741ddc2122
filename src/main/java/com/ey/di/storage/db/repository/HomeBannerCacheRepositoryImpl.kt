/*
 * Wraps each banner DAO call in a cold flow that emits one Resource: Success holding whether the
 * DAO's returned number is above zero, or Error carrying the exception's text. The lookup by key
 * emits the entity itself. The insert path uses a callback flow that stays open after its single
 * send until the collector cancels.
 */
package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.HomeBannerEntityDao
import com.ey.cache.roomdb.entity.HomeBannerEntity
import com.ey.cache.roomdb.repository.HomeBannerCacheRepository
import com.ey.model.api.Resource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

class HomeBannerCacheRepositoryImpl(
    private val homeBannerDao: HomeBannerEntityDao
) : HomeBannerCacheRepository {

    override fun getHomeBannerList(): Flow<Resource<Boolean>> = flow {
        try {
            val result = homeBannerDao.count()
            // The generated count() deletes every banner row and returns how many it removed, so
            // true when the table held at least one row.
            emit(Resource.Success( result > 0 ))
        } catch(error: Exception) {
            emit(Resource.Error(error.toString()))
        }
    }

    override fun getHomeBanner(bannerId: String): Flow<Resource<HomeBannerEntity>> = flow {
        try {
            val result = homeBannerDao.getByBannerTypeKey(bannerId)
            emit(Resource.Success(result))
        } catch(error: Exception) {
            // Failures are ignored; the flow completes without emitting.
        }
    }

    override fun clearHomeBanners(): Flow<Resource<Boolean>> = flow {
        try {
            val result = homeBannerDao.deleteAll()
            // A returned 3 gives Success(true). A returned 0 gives Success(false), not Error.
            emit(Resource.Success( result > 0 ))
        } catch(error: Exception) {
            emit(Resource.Error(error.toString()))
        }
    }

    override fun saveHomeBannerList(bannerKey: String, bannerValue: String): Flow<Resource<Boolean>> = flow {
        try {
            // A result of 0 is still a Success, so callers must check the Boolean as well as the
            // Resource type.
            val result = homeBannerDao.updateValue(bannerKey, bannerValue)
            emit(Resource.Success( result > 0 ))
        } catch(error: Exception) {
            emit(Resource.Error(error.toString()))
        }
    }

    override fun saveHomeBanner(bannerKey: String, bannerValue: String): Flow<Resource<Boolean>> = callbackFlow {
        try {
            val result = homeBannerDao.insert(
                HomeBannerEntity( bannerTypeKey = bannerKey, value =  bannerValue)
            )
            // trySend does not suspend, and its returned channel result is discarded.
            trySend(Resource.Success( result > 0 ))
        } catch(error: Exception) {
            trySend(Resource.Error(error.toString()))
        }
        // callbackFlow throws if its block returns without awaitClose, so this keeps the flow
        // open. Collectors must cancel it themselves, for example with first().
        awaitClose()
    }
}

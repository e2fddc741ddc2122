/*
 * Wraps a DAO for cached dynamic-pricing banners in cold flows. Each call runs its DAO query only
 * when the flow is collected and emits one Resource. Any exception becomes a Resource.Error
 * holding the exception's string instead of being thrown.
 */
package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.dao.BannerDynamicPricingEntityDao
import com.ey.cache.roomdb.entity.BannerDynamicPricingEntity
import com.ey.cache.roomdb.repository.BannerDynamicPricingCacheRepository
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BannerDynamicPricingCacheRepositoryImpl(
    private val dao: BannerDynamicPricingEntityDao
) : BannerDynamicPricingCacheRepository {
    override fun clearDynamicPricingBanners(): Flow<Resource<Boolean>> = flow {
        try {
            val count = dao.count()
            // A count of 0 yields Success(false), and any positive count, such as 3, yields
            // Success(true).
            emit(Resource.Success(count > 0))
        } catch (e: Exception) {
            emit(Resource.Error("$e"))
        }
    }

    override fun getDynamicPricingBanners(): Flow<Resource<BannerDynamicPricingEntity?>> = flow {
        try {
            val data = dao.get()
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Error("$e"))
        }
    }

    override fun saveDynamicPricingBanner(key: String, json: String): Flow<Resource<Boolean>> =
        flow {
            try {
                // Insert returns a row id, so any id above 0, such as 1, counts as saved.
                val isSaved = dao.insert(
                    BannerDynamicPricingEntity(
                        key,
                        json
                    )
                ) > 0L
                emit(Resource.Success(isSaved))
            } catch (e: Exception) {
                emit(Resource.Error("$e"))
            }
        }
}

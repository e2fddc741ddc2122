/*
 * Declares a dynamic pricing banner cache: one read returns a single entity, saves store raw JSON
 * under a key, and clear empties it; each reports through a Flow of Resource.
 */
package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.BannerDynamicPricingEntity
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow

interface BannerDynamicPricingCacheRepository {
	fun getDynamicPricingBanners(): Flow<Resource<BannerDynamicPricingEntity?>>

	fun saveDynamicPricingBanner(
		key: String,
		json: String
	): Flow<Resource<Boolean>>

	fun clearDynamicPricingBanners(): Flow<Resource<Boolean>>

}

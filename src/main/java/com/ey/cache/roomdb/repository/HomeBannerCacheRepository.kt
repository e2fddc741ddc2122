package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.HomeBannerEntity
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow

interface HomeBannerCacheRepository {
	/**
	 * Banners are saved as raw JSON under a key: saveHomeBanner adds a row, saveHomeBannerList
	 * replaces the JSON of an existing one. getHomeBannerList and clearHomeBanners both empty the
	 * banner table.
	 */
	fun getHomeBannerList(): Flow<Resource<Boolean>>

	fun getHomeBanner(
		key: String
	): Flow<Resource<HomeBannerEntity>>

	fun saveHomeBannerList(
		key: String,
		json: String
	): Flow<Resource<Boolean>>

	fun saveHomeBanner(
		key: String,
		json: String
	): Flow<Resource<Boolean>>

	fun clearHomeBanners(): Flow<Resource<Boolean>>

}

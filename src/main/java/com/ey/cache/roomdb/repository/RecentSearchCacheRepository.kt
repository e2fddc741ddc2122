package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.RecentSearchEntity
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow

interface RecentSearchCacheRepository {
	/**
	 * Recent searches are removed by age: every search older than the given number of days.
	 */
	fun getRecentSearches(): Flow<Resource<List<RecentSearchEntity>?>>

	fun saveRecentSearch(search: RecentSearchEntity): Flow<Resource<Boolean>>

	fun deleteRecentSearch(days: Int): Flow<Resource<Boolean?>>

}

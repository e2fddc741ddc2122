package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.RecentSearchEntity

interface RecentSearchCacheRepository {
	/**
	 * Recent searches are removed by integer id, not by content.
	 */
	fun getRecentSearches(): Any?
	fun saveRecentSearch(search: RecentSearchEntity): Any?
	fun deleteRecentSearch(id: Int): Any?

}

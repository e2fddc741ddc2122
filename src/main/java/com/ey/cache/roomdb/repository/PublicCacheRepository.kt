package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.ProfileEntity

interface PublicCacheRepository {
	/**
	 * Saves a profile entity; the read returns an untyped result that callers cast.
	 */
	fun savePublicProfile(profile: ProfileEntity): Any?

	fun getPublicCache(): Any?
}

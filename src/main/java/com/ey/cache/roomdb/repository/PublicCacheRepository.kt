package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow

interface PublicCacheRepository {
	/**
	 * Saves a profile entity; the read returns every stored profile row.
	 */
	fun savePublicProfile(profile: ProfileEntity): Flow<Resource<Boolean>>

	fun getPublicCache(): Flow<Resource<List<ProfileEntity>>>

}

/*
 * Declares reading, saving as raw JSON and deleting of cached baggage status, each returning a
 * Flow of Resource that carries the entity or a success flag.
 */
package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.BaggageStatusEntity
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow

interface BaggageStatusCacheRepository {
	/**
	 * Entries are keyed by PNR.
	 */
	fun getBaggageStatus(
		pnr: String
	): Flow<Resource<BaggageStatusEntity?>>

	fun saveBaggageStatus(
		pnr: String,
		json: String
	): Flow<Resource<Boolean>>

	fun deleteBaggageStatus(pnr: String): Flow<Resource<Boolean>>

}

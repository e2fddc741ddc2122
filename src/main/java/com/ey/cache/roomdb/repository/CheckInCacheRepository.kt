package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.BoardingPassEntity
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow

interface CheckInCacheRepository {
	/**
	 * Boarding passes are read per PNR and passenger id, but deleted per PNR. The check-in status
	 * of a PNR is the list of its stored boarding passes.
	 */
	fun getCheckInStatus(
		pnr: String
	): Flow<Resource<List<BoardingPassEntity>?>>

	fun getBoardingPass(
		pnr: String,
		paxId: String
	): Flow<Resource<BoardingPassEntity?>>

	fun saveBoardingPass(
		boardingPass: BoardingPassEntity
	): Flow<Resource<Boolean>>

	fun deleteBoardingPass(pnr: String)

}

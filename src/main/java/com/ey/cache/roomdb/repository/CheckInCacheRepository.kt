package com.ey.cache.roomdb.repository

import com.ey.cache.roomdb.entity.BoardingPassEntity

interface CheckInCacheRepository {
	/**
	 * Boarding passes are read per PNR and passenger id, but deleted per PNR.
	 */
	fun getCheckInStatus(
		pnr: String
	): Any?

	fun getBoardingPass(
		pnr: String,
		paxId: String
	): Any?

	fun saveBoardingPass(
		boardingPass: BoardingPassEntity
	): Any?

	fun deleteBoardingPass(pnr: String)
}

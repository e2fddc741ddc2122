package com.ey.cache.roomdb.repository

interface BaggageStatusCacheRepository {
	/**
	 * Entries are keyed by PNR. The untyped results must be cast by callers.
	 */
	fun getBaggageStatus(
		pnr: String
	): Any?

	fun saveBaggageStatus(
		pnr: String,
		json: String
	): Any?

	fun deleteBaggageStatus(pnr: String): Any?

}

package com.ey.cache.roomdb.repository

interface BannerDynamicPricingCacheRepository {
	/**
	 * Banners are stored as raw JSON under a caller-chosen key.
	 */
	fun getDynamicPricingBanners(): Any?

	fun saveDynamicPricingBanner(
		key: String,
		json: String
	): Any?

	fun clearDynamicPricingBanners(): Any?
}

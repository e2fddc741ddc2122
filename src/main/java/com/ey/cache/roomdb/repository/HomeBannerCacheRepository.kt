package com.ey.cache.roomdb.repository

interface HomeBannerCacheRepository {
	/**
	 * List and single banners are saved separately, each as raw JSON under a key.
	 */
	fun getHomeBannerList(): Any?

	fun getHomeBanner(
		key: String
	): Any?

	fun saveHomeBannerList(
		key: String,
		json: String
	): Any?

	fun saveHomeBanner(
		key: String,
		json: String
	): Any?

	fun clearHomeBanners(): Any?
}

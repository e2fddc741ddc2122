/*
 * Pairs a path and its integer version with the locale it belongs to.
 */
package com.ixrerex.android.etihad.data.urlDataModels.registry

data class LocalePath(
	val locale: String,
	val path: String,
	val version: Int
)

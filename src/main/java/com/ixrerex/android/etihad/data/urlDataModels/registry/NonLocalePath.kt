/*
 * Pairs a path with an integer version, for resources not tied to any locale.
 */
package com.ixrerex.android.etihad.data.urlDataModels.registry

data class NonLocalePath(
	val path: String,
	val version: Int
)

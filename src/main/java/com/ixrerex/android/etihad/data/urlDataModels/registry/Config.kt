/*
 * Groups versioned paths, none tied to a locale, into an android list and a common list.
 */
package com.ixrerex.android.etihad.data.urlDataModels.registry

data class Config(
	val android: List<NonLocalePath>,
	val common: List<NonLocalePath>
)

package com.ixrerex.android.etihad.data.urlDataModels.registry

/**
 * The per-locale translation files; the property names stand as JSON keys.
 */
data class I18n(
	val combined: List<LocalePath>
)

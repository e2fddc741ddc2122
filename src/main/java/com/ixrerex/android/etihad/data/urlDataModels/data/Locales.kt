/*
 * Data holder for a versioned list of locale entries, each with four string fields.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

data class Locales(
    val data: List<LocaleItem>,
    val version: Int
) {
    data class LocaleItem(
        val language: String,
        val locale: String,
        val localizedName: String,
        val name: String
    )
}

/*
 * Pairs a fixed locale with mutable last-modified and list-data strings.
 */
package com.ixrerex.android.etihad.data.urlDataModels

data class MultiLanguageItem(
    val locale: String, var lastModified: String, var dataList: String
)

package com.ey.model.feature.search

/**
 * Counts are plain Ints, and nothing here rejects negative values.
 */
data class PaxInfo(
    val adultCount: Int,    // Store adult passenger count
    val childCount: Int,    // Store child passenger count
    val infantCount: Int    // Store infant passenger count
)

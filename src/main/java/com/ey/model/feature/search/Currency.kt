/*
 * Currency name and decimal place count; both are nullable, so readers must handle absence.
 */
package com.ey.model.feature.search

data class Currency(
    val name: String?,
    val decimalPlaces: Int?
)

/*
 * Immutable pair of string lists; nothing here checks them for emptiness or duplicates.
 */
package com.ey.model.feature.search

data class RouteRule(
    val countryCodes: List<String>,
    val passengerTypes: List<String>
)

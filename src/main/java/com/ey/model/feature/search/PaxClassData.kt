/*
 * Groups cabin classes, passenger types and route rules as read-only lists.
 */
package com.ey.model.feature.search

data class PaxClassData(
    val cabinClasses: List<CabinClass>,
    val paxType: List<PaxTypeData>,
    val routeRules : List<RouteRule>
)

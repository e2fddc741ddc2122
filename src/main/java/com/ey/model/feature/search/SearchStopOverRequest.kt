/*
 * Holds one route with its stopover airports, site edition, channel and platform.
 */
package com.ey.model.feature.search

data class SearchStopOverRequest(
    val routeDetail: RouteDetail,
    val stopoverDetail: List<StopoverDetail>,
    val siteEdition: String?,
    val channel: String,
    val platform: String
)

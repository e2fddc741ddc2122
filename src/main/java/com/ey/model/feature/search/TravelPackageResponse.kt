/*
 * Campaign and route type, plus nullable lists of departure and return stopover options.
 */
package com.ey.model.feature.search

data class TravelPackageResponse(
    val campaign: String? = null,
    val routeType: String? = null,
    val departure: List<StopOverOption>?,
    val `return`: List<StopOverOption>?

)

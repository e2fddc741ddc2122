/*
 * Order result with warnings, plus journeys and travelers held as untyped elements.
 */
package com.ey.model.feature.booking

data class GetOrderData(
    val warnings: List<String>?,
    val journeys: List<Any>?,
    val travelers: List<Any>?
)

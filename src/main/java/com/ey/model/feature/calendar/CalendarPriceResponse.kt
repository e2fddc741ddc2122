/*
 * Moshi response whose pricePerDay is a list of string-keyed maps holding lists of PricePerDay
 * maps.
 */
package com.ey.model.feature.calendar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarPriceResponse(val currency: String, val monthAggregatePrice: List<Any>, val pricePerDay: List<Map<String, List<Map<String, PricePerDay>>>>)

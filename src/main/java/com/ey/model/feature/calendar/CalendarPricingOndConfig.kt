/*
 * Moshi-mapped route config: origin and destination are required, and the other fields are
 * optional.
 */
package com.ey.model.feature.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarPricingOndConfig(@Json(name = "roundtripduration") val roundTripDuration: String? = null,
                                    @Json(name = "origin") val origin: String,
                                    @Json(name = "enablecalendarpricing") val enableCalendarPricing: String? = null,
                                    @Json(name = "destination") val destination: String
)

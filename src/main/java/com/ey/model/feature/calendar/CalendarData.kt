/*
 * Holds one day's price, currency code and route config, each nullable.
 */
package com.ey.model.feature.calendar

data class CalendarData(val dayDetails: PricePerDay? = null, val currencyCode: String? = null,
                        val calendarPricingOndConfig: CalendarPricingOndConfig? = null
)

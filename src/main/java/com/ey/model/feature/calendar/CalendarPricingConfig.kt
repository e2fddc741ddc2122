/*
 * Gson-mapped wrapper around the list of per-route calendar pricing configs.
 */
package com.ey.model.feature.calendar

import com.google.gson.annotations.SerializedName

data class CalendarPricingConfig(
	@SerializedName("calendarPricingOndConfig") val calendarPricingOndConfig: List<CalendarPricingOndConfig>
)

/*
 * Holds a home-page deals payload mapped from JSON by Gson: an origin city and code plus an
 * optional list of deal cards, each field matched to the JSON key in its SerializedName. Every
 * field except priority is nullable, so callers must handle a missing value on each one.
 */
package com.ey.model.feature.home

import com.google.gson.annotations.SerializedName

data class HomePageDealResponse(
	@SerializedName("dealsCards") val dealsCards: List<DealsCard>? = null,
	@SerializedName("originCity") val originCity: String? = null,
	@SerializedName("originCode") val originCode: String? = null
) {
	/**
	 * One deal card. Prices, miles, tax, dates and durations are all strings, so any arithmetic or
	 * date handling must parse them first. Priority is the only required field.
	 */
	data class DealsCard(
		@SerializedName("baseMiles") val baseMiles: String? = null,
		@SerializedName("cabinClass") val cabinClass: String? = null,
		@SerializedName("cabinClassCode") val cabinClassCode: String? = null,
		@SerializedName("cityName") val cityName: String? = null,
		@SerializedName("currency") val currency: String? = null,
		@SerializedName("dealId") val dealId: String? = null,
		@SerializedName("departureDate") val departureDate: String? = null,
		@SerializedName("destinationCode") val destinationCode: String? = null,
		@SerializedName("durationFlexibility") val durationFlexibility: String? = null,
		@SerializedName("price") val price: String? = null,
		@SerializedName("priority") val priority: Int,
		@SerializedName("rangeofDeparture") val rangeofDeparture: String? = null,
		@SerializedName("returnDate") val returnDate: String? = null,
		@SerializedName("taxAmount") val taxAmount: String? = null,
		@SerializedName("tripDuration") val tripDuration: String? = null,
		@SerializedName("tripType") val tripType: String? = null,
		@SerializedName("tripTypeCode") val tripTypeCode: String? = null,
		@SerializedName("intcid") val intcid: String? = null
	)
}

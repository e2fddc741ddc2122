/*
 * One day's fare and miles, with flags marking the extremes; priceRangeForDay turns only the price
 * flags into a label.
 */
package com.ey.model.feature.calendar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PricePerDay(val price: String, val lowestPriceFlag: Boolean, val highestPriceFlag: Boolean,
                       val miles: String? = null, val lowestMilesFlag: Boolean, val highestMilesFlag: Boolean,
                       val priceInNotation: String? = null, val milesPriceInNotation: String? = null,
                       val currency: String? = null, val formattedPrice: String? = null, val formattedMiles: String? = null) {

	val priceRangeForDay: String
		get() {
			// highestPriceFlag is checked first, so both flags true gives "highest", and neither
			// flag gives "nominal".
			return if (highestPriceFlag) {
				"highest"
			} else when (lowestPriceFlag) {
				true -> "lowest"
				else -> "nominal"
			}
		}
}

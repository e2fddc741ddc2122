/*
 * Pairs a seat-map cell type with an optional price and currency.
 */
package com.ey.model.feature.checkin.seatMap

data class LegendsPricingData(
    val cellType: SeatMapCellType,

    val price: Int? = null,
    val currency: String
)

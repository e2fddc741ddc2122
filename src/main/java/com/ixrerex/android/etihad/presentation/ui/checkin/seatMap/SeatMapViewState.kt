/*
 * Holds the seat map screen's display state as one value: the load result, the update and loading
 * flags, texts, cart totals, currency formatting and legend data. As a data class it gets equality
 * and copy.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.seatMap.LegendsPricingData
import com.ey.model.feature.checkin.seatMap.SeatMapResponse

data class SeatMapViewState(
    val seatMapResponse: Resource<SeatMapResponse>?,
    val updateSeatResponse: Boolean,
    val isLoading: Boolean,
    val texts: Map<String, String>?,
    val totalAmountCart: String,
    val paidSeatsCount: Int,
    val currencyName: String,
    val decimalPlaces: Int,
    val legendPricingList: List<LegendsPricingData>,
    val isRearFacingRequired: Boolean
)

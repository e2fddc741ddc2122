package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ey.model.api.Resource

/**
 * decimalPlaces, legendPricingList and isRearFacingRequired go straight into the legends sheet.
 */
data class SeatMapViewState(
    val seatMapResponse: Resource?,
    val updateSeatResponse: Boolean,
    val isLoading: Boolean,
    val texts: Map<*, *>?,
    val totalAmountCart: String,
    val paidSeatsCount: Int,
    val currencyName: String,
    val decimalPlaces: Int,
    val legendPricingList: List<*>,
    val isRearFacingRequired: Boolean
)

package com.ixrerex.android.etihad.data.repository_impl.trips

import androidx.annotation.ColorRes

/**
 * How the day-of-travel card shows a flight's status and its changed times: the colours of the
 * status chip, and for each of departure and arrival whether the date or time changed (the new
 * value is shown beside the struck-out scheduled one) and the colour it is shown in.
 */
data class DOTUIModel(
    @ColorRes val statusBackgroundColor: Int,
    @ColorRes val statusIndicatorColor: Int,
    val isDepartureDateUpdated: Boolean?,
    val isDepartureTimeUpdated: Boolean?,
    val isArrivalDateUpdated: Boolean?,
    val isArrivalTimeUpdated: Boolean?,
    @ColorRes val departureDateColor: Int,
    @ColorRes val departureTimeColor: Int,
    @ColorRes val arrivalDateColor: Int,
    @ColorRes val arrivalTimeColor: Int,
)

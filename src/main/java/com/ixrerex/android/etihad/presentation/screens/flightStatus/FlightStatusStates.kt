/*
 * Maps each flight status to the string resource shown for it and the color resource it is drawn
 * in, and keeps the raw status text in a private value.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ixrerex.android.etihad.R

enum class FlightStatusStates(
    private val value: String,
    @StringRes val resource: Int,
    @ColorRes val color: Int,
) {
    /**
     * Only DELAYED and CANCELLED get colors of their own; UNKNOWN shares the color of the normal
     * states.
     */
    UNKNOWN("UNKNOWN", R.string.flight_status_states_unknown, R.color.ugly_green),
    SCHEDULED("SCHEDULED", R.string.flight_status_states_scheduled, R.color.ugly_green),
    DELAYED("DELAYED", R.string.flight_status_states_delayed, R.color.dusty_orange),
    CANCELLED("CANCELLED", R.string.flight_status_states_canceled, R.color.lipstick),
    DEPARTED("DEPARTED", R.string.flight_status_states_departed, R.color.ugly_green),
    ARRIVED("ARRIVED", R.string.flight_status_states_arrived, R.color.ugly_green),
}

/*
 * Lists the ways a flight status search can be made, each with the string resource that names it.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus

import androidx.annotation.StringRes
import com.ixrerex.android.etihad.R

enum class SearchType(@StringRes val rawValue: Int) {
    ROUTE(R.string.search_type_route),
    FLIGHT_NUMBER(R.string.search_type_flight_number),
    TRACKER(R.string.search_type_route),
}

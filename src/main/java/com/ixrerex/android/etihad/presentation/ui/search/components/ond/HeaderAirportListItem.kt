/*
 * Models rows of an airport list, each either a titled header or one Airport.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Airport

sealed class HeaderAirportListItem {
    data class Header(val title: String) : HeaderAirportListItem()
    data class AirportItem(val airport: Airport) : HeaderAirportListItem()
}

/*
 * Loads origin airports from the view model into compose state and picks a default origin. load
 * suspends, so it must be called from a coroutine.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.runtime.MutableState
import com.ey.model.routemap.Airport
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.HeaderAirportListItem
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

class OriginAirportLoader(
    private val searchViewModel: OnDSearchViewModel,
    private val airportListState: MutableState<List<Airport>>,
    private val airportCode: String?,
    private val cityLabelState: MutableState<String>,
    private val selectedAirportState: MutableState<String>
) {
    suspend fun load() {
        val items = searchViewModel.getOriginAirports()
        // Only AirportItem entries are kept, and other HeaderAirportListItem kinds are dropped.
        val airports = items.filterIsInstance<HeaderAirportListItem.AirportItem>()
            .map { it.airport }
        airportListState.value = airports
        // With a null airportCode, the code "AUH" is searched for instead.
        val defaultCode = airportCode ?: "AUH"
        val selected = airportListState.value.find { it.airportCode == defaultCode }
        // When no airport matches, the view model's origin and both labels are left unchanged.
        if (selected != null) {
            searchViewModel.setOriginAirport(selected)
            // For example, city "X" with code "Y" gives "X Y", which selectedAirportState then
            // copies.
            cityLabelState.value = "${selected.cityName} ${selected.airportCode}"
            selectedAirportState.value = cityLabelState.value
        }
    }
}

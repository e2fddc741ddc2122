package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState
import com.ey.model.routemap.AirportTag
import com.ey.model.routemap.Destination
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Sets the Compose states the destination lists read; callers resume this on the main dispatcher.
 */
internal suspend fun fetchAllDestinations(
    viewModel: OnDSearchViewModel,
    allDestinationsState: MutableState<List<Destination>>,
    filteredDestinationsState: MutableState<List<Destination>>,
    secondaryFilteredDestinationsState: MutableState<List<Destination>>
) {
    val designatorCode = viewModel.getSearchData().originAirport?.airportCode ?: ""
    val originAollDestinationsList = viewModel.getDestinationAirports(designatorCode)

    val allDestinations = originAollDestinationsList
        .filterIsInstance<DestinationListItem.DestinationItem>()
        .map { it.destination }
        .map { destination ->
            // Tag destinations whose code is one of the origin airport options as new airports
            val code = destination.airportCode
            // Codes are trimmed before matching, and destinations without a code are never tagged.
            if (code != null && viewModel.originAirportOptions.contains(code.trim())) {
                destination.copy(tag = AirportTag.NEW_AIRPORT)
            } else {
                destination
            }
        }

    var popularDestinations: List<Destination>? = null
    var newDestinations: List<Destination>? = null

    // Filter and sort destination airports if airportSearchResults is not empty
    if (viewModel.airportSearchResults.isNotEmpty()) {
        // Keeps only matching codes, ordered by their position in airportSearchResults. When that
        // list is empty, no popular destinations are shown.
        popularDestinations = allDestinations
            .filter { destination ->
                destination.airportCode?.let { code -> viewModel.airportSearchResults.contains(code.trim()) } ?: false
            }
            .sortedBy { viewModel.airportSearchResults.indexOf(it.airportCode?.trim()) }
            .toMutableList()
    }

    // Filter and sort secondary destination airports
    if (viewModel.originAirportOptions.isNotEmpty()) {
        // Built from the untagged list, so these items keep their original airportTag.
        newDestinations = originAollDestinationsList
            .filterIsInstance<DestinationListItem.DestinationItem>()
            .map { it.destination }
            .filter { destination ->
                destination.airportCode?.let { code -> viewModel.originAirportOptions.contains(code.trim()) } ?: false
            }
            .sortedBy { viewModel.originAirportOptions.indexOf(it.airportCode?.trim()) }
            .toMutableList()
    }

    // Update state for UI rendering
    allDestinationsState.value = allDestinations
    // A list not worked out here becomes an empty list.
    filteredDestinationsState.value = popularDestinations ?: emptyList()
    secondaryFilteredDestinationsState.value = newDestinations ?: emptyList()
}

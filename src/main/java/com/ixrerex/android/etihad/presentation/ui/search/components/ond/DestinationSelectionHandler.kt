/*
 * Turns a tapped search row into a destination: it finds the matching entry, stores it in the view
 * model, then reports it together with the current origin.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.model.routemap.SearchableLocation
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

class DestinationSelectionHandler(
    private val destinations: List<Destination>,
    private val viewModel: OnDSearchViewModel,
    private val onSelected: (Airport?, Destination?) -> Unit
) : (SearchableLocation) -> Unit {
    override fun invoke(selectedDestination: SearchableLocation) {
        // The match needs both city name and code; first throws NoSuchElementException when
        // nothing matches, so the row must come from this same list.
        val destination = destinations.first {
            it.cityName == selectedDestination.cityName && it.code == selectedDestination.airportCode
        }
        viewModel.setDestinationAirport(destination)
        // The origin is read from the view model's search data after the destination has been set.
        onSelected(viewModel.getSearchData().originAirport, destination)
    }
}

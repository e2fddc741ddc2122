/*
 * Picks an origin airport by code and writes it to the view model and the origin text fields. It
 * copies any destination already in the search data into the destination fields, then starts the
 * destination fetch, closes the dropdown and requests focus. If no airport matches the code, none
 * of these steps run, and only the view model's nearby list and airportItemsState change.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.ey.model.routemap.Airport
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Pre-select the airport with the initial code (AUH by default), if available, and prefill the text fields.
 * Also, try to fetch the destinations for this origin.
 */
internal class OndSearchScreenPrefill(
    private val viewModel: OnDSearchViewModel,
    private val airports: List<Airport>,
    private val airportItemsState: MutableState<List<Airport>>,
    private val initialAirportCode: String?,
    private val originFieldState: MutableState<List<Destination>>,
    private val scope: CoroutineScope,
    private val searchQueryState: MutableState<List<Destination>>,
    private val dropdownState: MutableState<List<Destination>>,
    private val focusRequester: FocusRequester,
    private val originTextState: MutableState<String>,
    private val originDisplayState: MutableState<String>,
    private val destinationTextState: MutableState<String>,
    private val destinationDisplayState: MutableState<String>,
    private val destinationSelectedState: MutableState<Boolean>,
    private val dropdownOpenState: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        viewModel.nearbyAirportList = airports.toMutableList()
        val originAirports = viewModel.getOriginAirports()
        // Only AirportItem entries of the origin list are kept and unwrapped to their Airport, and
        // any other HeaderAirportListItem kind is dropped.
        airportItemsState.value = originAirports.filterIsInstance<HeaderAirportListItem.AirportItem>().map { it.airport }
        // A null initial code falls back to AUH, and the supplied airports are searched before the
        // origin items.
        val preferredCode = initialAirportCode ?: "AUH"
        val preSelectedAirport = viewModel.nearbyAirportList.firstOrNull {
            it.airportCode == preferredCode
        } ?: airportItemsState.value.firstOrNull {
            it.airportCode == preferredCode
        }

        preSelectedAirport?.let { selectedAirport ->
            viewModel.setOriginAirport(selectedAirport)
            // For an airport with city X and code AUH, the field reads "X AUH".
            originTextState.value = "${selectedAirport.cityName} ${selectedAirport.airportCode}"
            originDisplayState.value = originTextState.value
            // The destination fields are filled only when the search data already holds a
            // destination; otherwise they keep their current text.
            viewModel.getSearchData().destinationAirport?.let {
                destinationTextState.value = "${it.cityName} ${it.code}"
                destinationDisplayState.value = destinationTextState.value
                destinationSelectedState.value = true
            }
            // trigger destination fetch
            fetchAllDestinations(viewModel, originFieldState, scope, searchQueryState, dropdownState)
            // keep dropdown hidden
            dropdownOpenState.value = false
            focusRequester.requestFocus()
        }
    }
}

/*
 * Handles a tap on an origin row: it finds the matching airport, records it as the origin, opens
 * the date picker, may move focus, then updates the field label and notifies the caller.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.ui.focus.FocusRequester
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.model.routemap.SearchableLocation
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

class OriginSelectionHandler(
    private val viewModel: OnDSearchViewModel,
    private val airports: List<Airport>,
    private val expanded: Boolean,
    private val focusRequester: FocusRequester,
    private val onLabelSelected: (String) -> Unit,
    private val onAirportSelected: (Airport?, Destination?) -> Unit
) : (SearchableLocation) -> Unit {
    override fun invoke(selectedOrigin: SearchableLocation) {
        (viewModel.nearbyAirportList + airports).firstOrNull {
            it.cityName == selectedOrigin.cityName && it.airportCode == selectedOrigin.airportCode
        }?.let {
            viewModel.setOriginAirport(it)
            viewModel.isDatePickerOpen.value = true
            // Focus moves to the destination field only while the list is not expanded.
            if (!expanded) focusRequester.requestFocus()
            // The label is the city name, a space, then the code; for example, city Abu Dhabi and
            // code AUH give Abu Dhabi AUH.
            onLabelSelected("${it.cityName} ${it.airportCode}")
            // The destination is passed as null because only the origin changes here.
            onAirportSelected(it, null)
        }
    }
}

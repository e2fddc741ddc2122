/*
 * Reports an origin/destination pick to analytics through the view model, then updates the
 * caller's states. It writes the destination label, calls onSelected, and finally sets the
 * has-destination flag.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState

import com.ey.adobe.model.AdobeEventSearchData
import com.ey.adobe.model.AdobeLinkName
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

private class DestinationSelectHandler(
    private val searchViewModel: OnDSearchViewModel,
    private val onSelected: (Airport?, Destination?) -> Unit,
    private val destinationLabelState: MutableState<String?>,
    private val hasDestinationState: MutableState<Boolean>
) : Function2<Airport?, Destination?, Unit> {
    override fun invoke(airport: Airport?, destination: Destination?) {
        // An Exception thrown while building or sending the event is caught here, so the label and
        // callback below still run.
        try {
            val eventSearchData = AdobeEventSearchData()
            eventSearchData.destination = destination?.airportCode
            eventSearchData.origin = airport?.airportCode
            searchViewModel.trackAdobeAction(
                AdobeLinkName.OND_SELECT.value,
                null,
                null,
                "ond-search:ond_select",
                eventSearchData.toNestedMap()
            )
        } catch (_: Exception) {
            // Analytics errors are ignored.
        }
        // A null destination is not skipped: both template parts print as text, giving "null
        // null", and the flag below becomes false.
        destinationLabelState.value = "${destination?.cityName} ${destination?.airportCode}"
        onSelected(airport, destination)
        hasDestinationState.value = destination != null
    }
}

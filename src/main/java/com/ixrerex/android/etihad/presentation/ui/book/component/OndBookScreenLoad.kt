/*
 * Loads the booking screen's labels and then starts loading origin airports. The label map is
 * filled at once, with any missing label or config value stored as an empty string. The airport
 * load is launched in the caller's scope and is not awaited, so this function returns before that
 * load ends.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.runtime.MutableState
import com.ey.model.routemap.Airport
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun loadOndBookScreenData(
    resourceKit: ResourceKit,
    scope: CoroutineScope,
    state: MutableState<Map<String, String>?>,
    searchViewModel: OnDSearchViewModel,
    resultsState: MutableState<List<Airport>>,
    bookingKey: String?,
    errorState: MutableState<String>,
    loadingState: MutableState<String>
) {
    // The whole map is replaced in one assignment, so observers never see a partly filled map.
    // "baseUrl" comes from a build config value rather than a label.
    state.value = mapOf(
        "search_flights"       to (resourceKit.getLabel("search_flights") ?: ""),
        "dates"                to (resourceKit.getLabel("dates") ?: ""),
        "baseUrl"              to (resourceKit.getBuildConfigValue("BMP_BASE_URL") ?: ""),
        "previously_searched"  to (resourceKit.getLabel("previously_searched") ?: "")
    )

    // Launching rather than calling directly means the caller is not held up by the airport load.
    scope.launch {
        OriginAirportLoader(searchViewModel, resultsState, bookingKey, errorState, loadingState).load()
    }
}

/*
 * Loads the destination list only when the view model's search data already holds an origin
 * airport, handing the scope and list states to fetchAllDestinations; otherwise it empties
 * originFieldState.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Only fetch destinations when an origin airport is selected; otherwise clear the list.
 */
internal class OndSearchScreenOriginFetch(
    private val viewModel: OnDSearchViewModel,
    private val originFieldState: MutableState<List<Destination>>,
    private val scope: CoroutineScope,
    private val searchQueryState: MutableState<List<Destination>>,
    private val dropdownState: MutableState<List<Destination>>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // With no origin, only originFieldState is cleared, and searchQueryState and dropdownState
        // keep their previous contents.
        if (viewModel.getSearchData().originAirport != null) {
            fetchAllDestinations(viewModel, originFieldState, scope, searchQueryState, dropdownState)
        } else {
            // Origin not selected
            originFieldState.value = emptyList()
        }
    }
}

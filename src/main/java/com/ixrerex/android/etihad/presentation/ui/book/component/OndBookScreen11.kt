package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.runtime.MutableState
import com.ey.model.routemap.Airport
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.fetchAllDestinations
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel
import kotlinx.coroutines.CoroutineScope

fun refreshDestinations(
    searchViewModel: OnDSearchViewModel,
    airportsState: MutableState<List<Airport>>,
    scope: CoroutineScope,
    filterState: MutableState<String>,
    selectionState: MutableState<String>,
    resourceKit: ResourceKit,
    stopOverViewModel: StopOverSearchViewModel,
    visibleState: MutableState<Boolean>
) {
    // Destinations are fetched only once an origin airport has been chosen.
    if (searchViewModel.getSearchData().originAirport != null) {
        searchViewModel.fetchAllDestinations(
            airports = airportsState,
            scope = scope,
            returnDateState = filterState,
            originCodeState = selectionState
        )
    } else {
        // With no origin the list is emptied, so destinations from an earlier origin do not
        // remain.
        airportsState.value = emptyList()
    }
    // Analytics are sent on both branches, including when no origin is set.
    resourceKit.sendSearchAnalytics(searchViewModel, stopOverViewModel, visibleState)

}

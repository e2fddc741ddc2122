/*
 * Runs as a suspending step after the search sheet is confirmed. It hides that sheet, then takes
 * one of two paths. If showDestinationError is true and there is no departure date yet, it reopens
 * the departure-date sheet. In every other case it clears the UI state data, validates the
 * destination, clears the stop-over request and sends the search analytics. For example, with
 * showDestinationError false the search steps run even when there is no date.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ey.common.state.UiState
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel

internal class SearchRefreshCoroutine(
    private val sheetState: SheetState,
    private val searchViewModel: OnDSearchViewModel,
    private val departureSheetState: SheetState,
    private val showDestinationError: MutableState<Boolean>,
    private val onStateChange: (UiState<*>) -> Unit,
    private val uiState: UiState<*>,
    private val resourceKit: ResourceKit,
    private val stopOverViewModel: StopOverSearchViewModel,
    private val isDropdownVisible: MutableState<Map<String, String>?>
) {
    /**
     * The sheetState.hide() call is awaited first, so the check and the search steps start only after
     * it returns.
     */
    suspend fun run() {
        sheetState.hide()
        // This is the standard run scope function, not this method, because the lambda argument
        // rules out the member. It only groups the branch.
        run {
            if (showDestinationError.value && searchViewModel.getSearchData().departureDate == null) departureSheetState.show() else {
                // This passes a copy of the uiState captured at construction with data set to
                // null, so any newer caller state is not used here.
                onStateChange(uiState.copy(data = null))
                searchViewModel.validateDestinationAirport()
                searchViewModel.clearStopOverRequest()
                // The field named isDropdownVisible holds the search-params map, and it is passed
                // on to the analytics call in that form.
                sendSearchAnalytics(resourceKit, searchViewModel, stopOverViewModel, isDropdownVisible)
            }
        }
    }
}

/*
 * In a coroutine, asks the search view model to swap airport codes; on success it dismisses with
 * the UI data cleared, drops the stop-over request and sends analytics, otherwise it hides the
 * sheet.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ey.common.state.UiState
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
fun swapAirports(
    sheetState: SheetState,
    visibleState: MutableState<Map<String, String>?>,
    uiState: UiState<*>,
    resourceKit: ResourceKit,
    searchViewModel: OnDSearchViewModel,
    stopOverViewModel: StopOverSearchViewModel,
    onDismissRequest: (UiState<*>) -> Unit,
    scope: CoroutineScope
) {
    scope.launch {
        // The explicit == true check sends any result other than true to the hide branch.
        if (searchViewModel.swapAirportCode() == true) {
            onDismissRequest(uiState.copy(data = null))
            searchViewModel.clearStopOverRequest()
            sendSearchAnalytics(resourceKit, searchViewModel, stopOverViewModel, visibleState)
        } else {
            // Hiding runs in a separate coroutine in the same scope, so the outer coroutine ends
            // without waiting for the sheet.
            scope.launch { sheetState.hide() }
        }
    }
}

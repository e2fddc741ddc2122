/*
 * Asks the view model to swap the airport codes. If the swap succeeds, it sends a data-cleared
 * state and refetches stopovers; otherwise it opens the bottom sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.material3.SheetState
import com.ey.common.state.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchSummarySheetLaunchAction(
    private val scope: CoroutineScope,
    private val fragment: SearchSummaryFragment,
    private val callback: (UiState<*>) -> Unit,
    private val uiState: UiState<*>,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val swapped = fragment.paxClassViewModel.swapAirportCode()

            if (swapped) {
                // The copy keeps the state's other fields but drops its data, so the callback
                // receives no stale results while the refetch runs.
                val loadingState = uiState.copy(data = null)
                callback(loadingState)
                // The old stopover request is cleared before the new fetch.
                fragment.paxClassViewModel.clearStopOverRequest()
                fragment.fetchCallStopOver()
            } else {
                // The nested launch runs show() as a child coroutine of the same scope.
                scope.launch {
                    sheetState.show()
                }
            }
        }
    }
}

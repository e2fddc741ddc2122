@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.material3.SheetState
import com.ey.common.state.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Confirms a destination in one coroutine. It hides the sheet, validates the destination airport,
 * sends the callback a copy of the held state with its data cleared, drops any stopover request
 * and fetches stopovers again.
 */
class ValidateDestinationAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val fragment: SearchSummaryFragment,
    private val callback: (UiState<*>) -> Unit,
    private val uiState: UiState<*>
) : () -> Unit {

    override fun invoke() {
        // Each step waits for hide() to finish, so validation starts only after the sheet is
        // hidden.
        scope.launch {
            sheetState.hide()
            fragment.paxClassViewModel.validateDestinationAirport()
            callback.invoke(uiState.copy(data = null))
            fragment.paxClassViewModel.clearStopOverRequest()
            fragment.fetchCallStopOver()
        }
    }
}

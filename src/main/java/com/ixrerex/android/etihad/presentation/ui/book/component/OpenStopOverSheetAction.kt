/*
 * A () -> Unit callback that launches a coroutine in the given scope each time it is invoked. The
 * coroutine builds a SearchRefreshCoroutine from the stored sheet states, view models, flag and
 * airport states, selection callback and UI state, and runs it. The uiState is fixed when the
 * object is built, so passing a newer state needs a new instance.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ey.common.state.UiState
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenStopOverSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val searchViewModel: OnDSearchViewModel,
    private val stopOverSheetState: SheetState,
    private val onSelected: (UiState<*>) -> Unit,
    private val uiState: UiState<*>,
    private val airportState: MutableState<Map<String, String>?>,
    private val resourceKit: ResourceKit,
    private val stopOverSearchViewModel: StopOverSearchViewModel,
    private val flagState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Launching means invoke returns at once, and repeated calls start separate, concurrent
        // coroutines.
        scope.launch {
            // These arguments are not in constructor order: flagState comes before onSelected and
            // airportState is last.
            SearchRefreshCoroutine(
                sheetState,
                searchViewModel,
                stopOverSheetState,
                flagState,
                onSelected,
                uiState,
                resourceKit,
                stopOverSearchViewModel,
                airportState
            ).run()
        }
    }
}

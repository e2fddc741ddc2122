/*
 * A three-argument callback for chosen dates. It receives a start date, an end date and a price,
 * and it ignores the price. It first updates the trip type in the view model synchronously. A
 * coroutine then hides the sheet, reports the captured UI state with its data cleared, clears the
 * stopover request and sends search analytics, in that order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ey.common.state.UiState
import com.ey.model.feature.calendar.PricePerDay
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class SelectDatesAction(
    private val sheetState: SheetState,
    private val stateHolder: MutableState<Map<String, String>?>,
    private val uiState: UiState<*>,
    private val resourceKit: ResourceKit,
    private val searchViewModel: OnDSearchViewModel,
    private val stopOverSearchViewModel: StopOverSearchViewModel,
    private val onSelected: (UiState<*>) -> Unit,
    private val scope: CoroutineScope
) : Function3<LocalDate?, LocalDate?, PricePerDay?, Unit> {
    override fun invoke(start: LocalDate?, end: LocalDate?, price: PricePerDay?) {
        // This runs before launch, so the trip type is updated even if the coroutine is cancelled.
        searchViewModel.updateTripTypeForDates(start, end)
        scope.launch {
            sheetState.hide()
            // This runs only after hide() returns and passes a copy of the captured state with
            // data set to null.
            onSelected(uiState.copy(data = null))
            searchViewModel.clearStopOverRequest()
            // Analytics gets the view models after the trip-type update and the stopover clear.
            sendSearchAnalytics(
                resourceKit,
                searchViewModel,
                stopOverSearchViewModel,
                stateHolder
            )
        }
    }
}

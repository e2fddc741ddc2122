/*
 * Handles a chosen date range. The trip type is updated from the two dates right away. A coroutine
 * then hides the sheet, sends the callback a copy of the held state with its data cleared, drops
 * any stopover request and fetches stopovers again.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.material3.SheetState
import com.ey.common.state.UiState
import com.ey.model.feature.calendar.PricePerDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class DateRangeSelectedAction(
    private val fragment: SearchSummaryFragment,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val callback: (UiState<*>) -> Unit,
    private val uiState: UiState<*>
) : (LocalDate?, LocalDate?, PricePerDay?) -> Unit {

    override fun invoke(startDate: LocalDate?, endDate: LocalDate?, day: PricePerDay?) {
        fragment.paxClassViewModel.updateTripTypeForDates(startDate, endDate)
        // hide() suspends, so the steps after it wait until the sheet is hidden.
        scope.launch {
            sheetState.hide()
            callback.invoke(uiState.copy(data = null))
            fragment.paxClassViewModel.clearStopOverRequest()
            fragment.fetchCallStopOver()
        }
    }
}

/*
 * Handles a tap on the date field. It clears the chosen price-per-day and the calendar prices,
 * then runs the caller's callback. A coroutine then updates the calendar config and shows the date
 * sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.SheetState
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DepartureArrivalClickAction(
    private val searchViewModel: OnDSearchViewModel,
    private val onDepartureClick: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        searchViewModel.setSelectedPricePerDay(null)
        searchViewModel.resetCalendarPrices()
        onDepartureClick()
        // Both steps run in order in one coroutine, so the sheet opens only after
        // updateCalendarConfig returns.
        scope.launch {
            searchViewModel.updateCalendarConfig()
            sheetState.show()
        }
    }
}

/*
 * Handles the search button. In a coroutine it checks the search data and opens whichever sheet
 * still needs input. It opens the airport sheet when there is no destination, the date sheet when
 * there is no departure date, and otherwise calls onConfirm. isSubmitting is set to true before
 * any check and is never reset here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSheetsAction(
    private val scope: CoroutineScope,
    private val searchViewModel: OnDSearchViewModel,
    private val sheetState: SheetState,
    private val departureSheetState: SheetState,
    private val onConfirm: () -> Unit,
    private val isSubmitting: MutableState<Boolean>,
    private val showDestinationError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            isSubmitting.value = true
            // The destination is checked first, so when both the destination and the date are
            // missing, only the airport sheet opens.
            if (searchViewModel.getSearchData().destinationAirport == null) {
                // showDestinationError is cleared before the airport sheet opens.
                showDestinationError.value = false
                sheetState.show()
            } else if (searchViewModel.getSearchData().departureDate == null) {
                departureSheetState.show()
            } else {
                // onConfirm is called only when both the destination and the departure date are
                // set.
                onConfirm()
            }
        }
    }
}

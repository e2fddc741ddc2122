/*
 * Opens the dates sheet. It logs the dates link and clears the chosen day price and the calendar
 * prices. A coroutine then updates the calendar config before showing the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.material3.SheetState
import com.ey.adobe.model.AdobeLinkName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DatesSheetAction(
    private val fragment: SearchSummaryFragment,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {

    override fun invoke() {
        fragment.paxClassViewModel.trackAdobeAction(
            pageName = null,
            linkName = AdobeLinkName.DATES.value
        )
        fragment.paxClassViewModel.setSelectedPricePerDay(null)
        fragment.paxClassViewModel.resetCalendarPrices()
        // The config update runs first in this coroutine, so the sheet is shown only after that
        // call returns.
        scope.launch {
            fragment.paxClassViewModel.updateCalendarConfig()
            sheetState.show()
        }
    }
}

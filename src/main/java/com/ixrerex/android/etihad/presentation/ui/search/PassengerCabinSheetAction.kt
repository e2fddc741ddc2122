/*
 * Logs the passenger and cabin link, then launches a coroutine to show the sheet. The log call
 * runs synchronously, so it is recorded before the sheet starts to open.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.material3.SheetState
import com.ey.adobe.model.AdobeLinkName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PassengerCabinSheetAction(
    private val fragment: SearchSummaryFragment,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {

    override fun invoke() {
        fragment.paxClassViewModel.trackAdobeAction(
            pageName = null,
            linkName = AdobeLinkName.PASSENGER_CABIN_SELECTION.value
        )
        scope.launch {
            sheetState.show()
        }
    }
}

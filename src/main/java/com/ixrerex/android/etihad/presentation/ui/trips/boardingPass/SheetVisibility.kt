/*
 * Suspends while the sheet is shown, but only if it is not already visible.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showSheetIfHidden(sheetState: SheetState) {
    if (!sheetState.isVisible) sheetState.show()
}

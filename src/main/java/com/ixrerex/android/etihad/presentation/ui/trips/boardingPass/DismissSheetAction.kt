/*
 * Works as a plain click callback: invoking it launches a coroutine that runs onDismiss and then
 * hides the sheet.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class DismissSheetAction(
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // onDismiss runs first, before any hide animation starts.
            onDismiss()
            // The check skips hide when the sheet is already hidden.
            if (sheetState.isVisible) {
                sheetState.hide()
            }
        }
    }
}

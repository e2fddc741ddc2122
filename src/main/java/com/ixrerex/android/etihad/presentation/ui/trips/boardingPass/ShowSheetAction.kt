/*
 * Works as a plain callback: invoking it launches a coroutine in the given scope and returns at
 * once.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the boarding pass bottom sheet.
@OptIn(ExperimentalMaterial3Api::class)
class ShowSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // hide suspends, so it needs the launched coroutine. There is no visibility check and
            // no callback here.
            sheetState.hide()
        }
    }
}

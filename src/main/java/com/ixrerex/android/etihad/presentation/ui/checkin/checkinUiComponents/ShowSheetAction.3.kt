package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the bottom sheet state change from a coroutine
internal class ShowSheetAction(
    private val sheetState: SheetState,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // The sheet call is launched on scope, and invoke returns without waiting for it.
        scope.launch { sheetState.g() }
    }
}

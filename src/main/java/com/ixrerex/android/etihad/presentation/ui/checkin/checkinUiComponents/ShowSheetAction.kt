package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {
    /**
     * Launched on scope, so invoke returns without waiting for g to finish.
     */
    override fun invoke() {
        scope.launch { sheetState.g() }
    }
}

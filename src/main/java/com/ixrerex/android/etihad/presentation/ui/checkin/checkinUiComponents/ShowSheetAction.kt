package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class ShowSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {
    /**
     * Launched on scope, so invoke returns without waiting for show to finish.
     */
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}

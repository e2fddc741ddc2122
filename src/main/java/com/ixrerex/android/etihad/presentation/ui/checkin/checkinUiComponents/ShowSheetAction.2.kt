package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ShowSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : () -> Unit {
    /**
     * show() suspends, so it runs in the scope; this returns before the sheet finishes opening.
     */
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}

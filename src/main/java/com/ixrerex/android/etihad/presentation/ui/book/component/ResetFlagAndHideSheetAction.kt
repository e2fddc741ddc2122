/*
 * A () -> Unit callback that clears the flag and then hides the sheet inside a launched coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetFlagAndHideSheetAction(
    private val sheetState: SheetState,
    private val flagState: MutableState<Boolean>,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // The flag is cleared before hide() suspends, so it stays false even if hiding is
            // cancelled.
            if (flagState.value) flagState.value = false
            sheetState.hide()
        }
    }
}

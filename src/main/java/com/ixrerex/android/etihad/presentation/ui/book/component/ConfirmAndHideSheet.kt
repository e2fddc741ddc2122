/*
 * Runs the confirm callback at once, then launches a coroutine that sets the visible flag to true
 * and suspends until the sheet has hidden.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
fun confirmAndHideSheet(
    onConfirm: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    visibleState: MutableState<Boolean>
) {
    onConfirm()
    scope.launch {
        visibleState.value = true
        sheetState.hide()
    }
}

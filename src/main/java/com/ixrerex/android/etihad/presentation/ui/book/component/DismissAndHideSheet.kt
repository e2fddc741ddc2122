/*
 * Runs the dismiss callback at once, then launches a coroutine that sets the visible flag to false
 * and suspends until the sheet finishes hiding.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
fun dismissAndHideSheet(
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    visibleState: MutableState<Boolean>
) {
    onDismiss()
    scope.launch {
        visibleState.value = false
        sheetState.hide()
    }
}

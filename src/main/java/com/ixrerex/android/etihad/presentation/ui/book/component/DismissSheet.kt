/*
 * Calls the dismiss callback synchronously, then hides the sheet in a launched coroutine, so this
 * returns before the hide animation ends.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
fun dismissSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    scope: CoroutineScope
) {
    onDismiss()
    scope.launch { sheetState.hide() }
}

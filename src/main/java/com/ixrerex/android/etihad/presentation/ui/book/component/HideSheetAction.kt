/*
 * A () -> Unit callback that hides the given sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAction(
    private val sheetState: SheetState,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // hide() suspends, so it is launched in the supplied scope, and invoke returns before
        // hiding finishes.
        scope.launch { sheetState.hide() }
    }
}

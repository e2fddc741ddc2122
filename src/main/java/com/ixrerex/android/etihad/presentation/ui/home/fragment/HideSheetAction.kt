/*
 * Launches the suspending sheetState.hide() in the given scope, so invoke returns at once, before
 * the sheet finishes hiding.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetAction(
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }
    }
}

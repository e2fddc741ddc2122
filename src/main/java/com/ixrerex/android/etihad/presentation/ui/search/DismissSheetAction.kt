/*
 * Implements a no-argument callback that launches a coroutine in the given scope to hide the
 * sheet, because hide() suspends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {

    override fun invoke() {
        scope.launch { sheetState.hide() }
    }
}

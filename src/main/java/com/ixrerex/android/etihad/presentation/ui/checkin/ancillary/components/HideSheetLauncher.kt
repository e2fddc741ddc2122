/*
 * Lets a plain click handler hide a sheet by launching HideSheetSuspend in scope. invoke returns
 * at once, and the hide and the false result come later in the coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val callback: (Boolean) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        scope.launch(block = HideSheetSuspend(sheetState, callback))
    }
}

/*
 * Shows a bottom sheet on click. SheetState.show suspends while it animates, so it is launched in
 * scope and invoke returns at once.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GreenCardShowSheetAction(
    private val sheetState: SheetState,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            sheetState.show()
        }
    }
}

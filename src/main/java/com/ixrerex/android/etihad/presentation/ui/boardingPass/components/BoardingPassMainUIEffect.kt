/*
 * Calls onPageChange with the selected index on first composition and again whenever that index
 * changes, because the effect restarts when its key changes.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState

@Composable
private fun BoardingPassMainUIEffect(
    onPageChange: (Int) -> Unit,
    selectedIndexState: MutableIntState
) {
    LaunchedEffect(
        key1 = selectedIndexState.intValue,
        block = {
            onPageChange(selectedIndexState.intValue)
        }
    )
}

/*
 * Returns a tab-click callback that writes the clicked tab's index into selectedIndexState, so
 * anything reading that state recomposes or restarts.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import ey.material.components.presentation.atom.TabInfo

@Composable
private fun TabSelectHandler(
    selectedIndexState: MutableIntState
): (TabInfo) -> Unit {
    return { tabIndex ->
        selectedIndexState.intValue = tabIndex.index
    }
}

package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ey.material.components.presentation.molecule.ToolbarWithTitle

/**
 * The trip store's toolbar, written as a class.
 */
internal class TripStoreToolbar(
    private val title: String?,
    private val fragment: TripStoreFragment,
    private val titleVisibleState: MutableState<Boolean>,
    private val closeVisibleState: MutableState<Boolean>,
) {

    /**
     * Toolbar content. It reads both visibility states, so changing either one redraws the
     * toolbar.
     */
    @Composable
    operator fun invoke() {
        // The edit icon takes the first colour only while edit mode is on and nothing is
        // selected. A null title shows as empty. The edit/delete icon comes first, then the
        // add/close icon.
        ToolbarWithTitle(
            title = title ?: "",
            showBackArrow = false,
            startIconColor = if (fragment.isEditModeEnabled && !fragment.isItemSelected) 2131100504 else 2131100571,
            endIconColor = 2131100571,
            startIconRes = fragment.editDeleteMenuItem,
            endIconRes = fragment.addCloseMenuItem,
            showStartIcon = titleVisibleState.value,
            showEndIcon = closeVisibleState.value,
            onStartIconClick = EditDeleteAction(fragment),
            onEndIconClick = AddCrossAction(fragment),
        )
    }
}

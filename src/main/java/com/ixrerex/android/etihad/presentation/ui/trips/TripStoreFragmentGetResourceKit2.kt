package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ey.material.components.presentation.molecule.ToolbarWithTitle

/**
 * A subclass of [Function2] used to wrap a lambda expression or function reference in a class.
 */
internal class TripStoreFragmentGetResourceKit2(
    private val title: String?,
    private val fragment: TripStoreFragment,
    private val titleVisibleState: MutableState<Boolean>,
    private val closeVisibleState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    /**
     * Toolbar content. It reads both visibility states, so changing either one redraws the
     * toolbar.
     */
    @Composable
    override fun invoke(
        action: Composer,
        action2: Int,
    ) {
        // When the change flags show no changed inputs and the composer allows skipping, the
        // previous toolbar is kept instead of being rebuilt.
        if ((action2 and 0xb) == 2 && action.skipping) {
            action.skipToGroupEnd()
        } else {
            // The edit icon takes the first value only while edit mode is on and nothing is
            // selected. A null title shows as empty.
            ToolbarWithTitle(
                title = title ?: "",
                showBackIcon = false,
                showDivider = false,
                editIconColor = if (fragment.isEditModeEnabled && !fragment.isItemSelected) 2131100504 else 2131100571,
                deleteIconColor = 2131100571,
                editIcon = fragment.editDeleteMenuItem,
                showOverflowIcon = fragment.addCloseMenuItem,
                showTitle = titleVisibleState.value,
                showCloseIcon = closeVisibleState.value,
                onDeleteClick = TripStoreFragmentGetResourceKit21(fragment),
                onEditClick = TripStoreFragmentGetResourceKit22(fragment),
            )
        }
    }
}

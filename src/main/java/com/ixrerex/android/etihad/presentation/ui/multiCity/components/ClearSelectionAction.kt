/*
 * Resets the multi-city selection state in one call: both snapshot lists are emptied, the dialog
 * and error flags are switched off, and the view model drops its destination suggestions.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Callback lambda that clears all multi-city selections.
 */
internal class ClearSelectionAction(
    private val selectedItems: SnapshotStateList<*>,
    private val showDialog: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    private val tempItems: SnapshotStateList<*>,
    private val viewModel: OnDSearchViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Clearing a snapshot list notifies any composable reading it, so the selection UI
        // recomposes empty.
        selectedItems.clear()
        showDialog.value = false
        showError.value = false
        tempItems.clear()
        viewModel.clearDestinationSuggestions()
    }
}

/*
 * Receives the outcome of a delete confirmation. Only when isChecked is true does it record the
 * removed trips and their positions in two parallel lists, which the undo action later zips back
 * together.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ey.model.feature.multiCity.MultiCityTripData

/**
 * Callback lambda that processes the confirm delete action.
 */
internal class DeleteConfirmCallback(
    private val selectedItems: SnapshotStateList<MultiCityTripData>,
    private val hasChanges: MutableState<Boolean>,
    private val tripItems: SnapshotStateList<Int>,
) : Function3<Boolean, List<MultiCityTripData>, List<Int>, Unit> {
    override fun invoke(
        isChecked: Boolean,
        tempSelectedItems: List<MultiCityTripData>,
        deletedItems: List<Int>,
    ) {
        // A false isChecked leaves all three states untouched.
        if (isChecked) {
            selectedItems.addAll(tempSelectedItems)
            hasChanges.value = true
            // The positions of the removed legs, for an undo.
            tripItems.addAll(deletedItems)
        }
    }
}

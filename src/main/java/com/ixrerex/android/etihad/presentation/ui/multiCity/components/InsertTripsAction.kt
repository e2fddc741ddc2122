/*
 * Undoes a deletion. It logs the action, hides the dialog and error, and sorts the saved positions
 * together with their trips by position. Each trip is reinserted at its saved index into both the
 * live trip list and its backup, with the same object going into each list. The saved lists are
 * then cleared, editing is switched off and suggestions are dropped.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ey.adobe.model.AdobeLinkName
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Callback lambda that restores removed trips at their original positions (undo).
 */
internal class InsertTripsAction(
    private val viewModel: OnDSearchViewModel,
    private val showDialog: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    private val selectedIndices: SnapshotStateList<Int>,
    private val tripItems: SnapshotStateList<MultiCityTripData>,
    private val insertPosition: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        val linkName = AdobeLinkName.UNDO.`value`
        viewModel.trackAdobeAction(linkName)
        showDialog.value = false
        showError.value = false
        // Sorting ascending means lower positions are filled first, so later saved positions line
        // up again. For example, positions [3, 1] with trips [C, A] become [1, 3] with [A, C].
        // Since zip stops at the shorter list, only that many slots are rewritten.
        val sortedPairs = selectedIndices.zip(tripItems).sortedBy { it.first }
        sortedPairs.forEachIndexed { i, pair ->
            selectedIndices[i] = pair.first
            tripItems[i] = pair.second
        }
        val selectedCount = selectedIndices.size
        val tripCount = tripItems.size
        val insertCount = minOf(selectedCount, tripCount)
        // When the backup already holds six or more trips, no trip is reinserted, but the saved
        // lists are still cleared below.
        if (viewModel.multiCityTripsBackup.size < 6) {
            for (index in 0 until insertCount) {
                val selectedIndex = selectedIndices[index]
                insertPosition.intValue = selectedIndex
                if (index < tripItems.size) {
                    val multiCityTrips = viewModel.multiCityTrips
                    val selectedTrip = multiCityTrips.size
                    val insertIndex = insertPosition.intValue
                    // An index outside 0..size is skipped rather than passed to add, which would
                    // throw IndexOutOfBoundsException.
                    if (insertIndex >= 0 && insertIndex <= selectedTrip) {
                        viewModel.multiCityTrips.add(
                            insertPosition.intValue,
                            tripItems[index],
                        )
                    }
                }
                if (index < tripItems.size) {
                    val updatedTripList = viewModel.multiCityTripsBackup
                    val updatedSelectedTrip = updatedTripList.size
                    val insertIndex = insertPosition.intValue
                    if (insertIndex >= 0 && insertIndex <= updatedSelectedTrip) {
                        viewModel.multiCityTripsBackup.add(
                            insertPosition.intValue,
                            tripItems[index],
                        )
                    }
                }
            }
        }
        // Emptying the saved lists stops a second undo from inserting the same trips again.
        tripItems.clear()
        selectedIndices.clear()
        viewModel.setEditing(false)
        viewModel.clearDestinationSuggestions()
    }
}

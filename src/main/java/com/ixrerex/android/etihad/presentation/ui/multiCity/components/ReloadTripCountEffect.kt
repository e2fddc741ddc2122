package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * LaunchedEffect body that resets editing state when the trip count drops
 * to two or fewer trips, and enables editing otherwise.
 */
internal class ReloadTripCountEffect(
    private val viewModel: OnDSearchViewModel,
) {

    suspend fun invoke() {
        val size = viewModel.multiCityTripsBackup.size
        val editingLiveData = viewModel.isEditingLiveData
        // At two or fewer trips editing is turned off in both places; above two, only the live
        // data is set and setEditing is not called.
        if (size <= 2) {
            editingLiveData.value = false
            viewModel.setEditing(false)
        } else {
            editingLiveData.value = true
        }
    }
}

/*
 * Returned from a DisposableEffect so that, when the effect leaves composition, every trip in the
 * view model's backup list has its to, from and date error flags reset to false.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.DisposableEffectResult

import com.ey.model.feature.multiCity.MultiCityTripData
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Disposable that clears error flags from all trip items on disposal.
 */
class ClearTripErrorsDisposable(
    private val viewModel: OnDSearchViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        val tripList = viewModel.multiCityTripsBackup
        val iterator = tripList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Each element is cast to MultiCityTripData; an entry of another type would throw
            // ClassCastException and stop the loop.
            val data = next as MultiCityTripData
            data.isToError = false
            data.isFromError = false
            data.isDateError = false
        }
    }
}

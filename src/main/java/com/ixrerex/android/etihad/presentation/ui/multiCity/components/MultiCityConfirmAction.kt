/*
 * Confirms the multi-city form by ending editing, dropping destination suggestions, clearing the
 * leg selection and recording in the view model whether the legs are valid. Only when they are
 * valid does it rebuild trips from the view model's legs, store a copy in the search data and call
 * onConfirm.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableIntState

import com.ey.model.feature.multiCity.MultiCityTripData
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

class MultiCityConfirmAction(
    private val viewModel: OnDSearchViewModel,
    private val selectedIndex: MutableIntState,
    private val trips: MutableList<MultiCityTripData>,
    private val onConfirm: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setEditing(false)
        viewModel.clearDestinationSuggestions()
        selectedIndex.intValue = -1
        if (viewModel.validateMultiCityTrips(trips)) {
            viewModel.setMultiCityFlag(true)
        } else {
            viewModel.setMultiCityFlag(false)
        }
        if (viewModel.validateMultiCityTrips(trips)) {
            // trips is cleared and refilled in place, so the caller holding the same list sees the
            // result; legs with a null origin are left out.
            trips.clear()
            viewModel.multiCityTrips.forEachIndexed { index, trip ->
                if (trip.origin != null) {
                    trips.add(index, trip)
                }
            }
            viewModel.getSearchData().multiCityList = trips.toList()
            onConfirm()
        }
    }
}

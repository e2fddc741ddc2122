/*
 * Adds one blank leg to a multi-city search when invoked. It logs the add action, leaves edit
 * mode, clears destination suggestions and the row selection, appends the leg and sets the
 * multi-city flag.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableIntState
import com.ey.adobe.model.AdobeLinkName
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

class MultiCityAddFlightAction(
    private val viewModel: OnDSearchViewModel,
    private val selectedIndex: MutableIntState
) {

    operator fun invoke() {
        viewModel.trackAdobeAction(
            AdobeLinkName.ADD_ANOTHER_FLIGHT.value
        )

        viewModel.setEditing(false)
        viewModel.clearDestinationSuggestions()
        // -1 selects no row.
        selectedIndex.intValue = -1

        // Both lists get a new entry, so their sizes grow together.
        viewModel.multiCityTripsBackup.add(MultiCityTripData())
        viewModel.multiCityTrips.add(MultiCityTripData())

        val size = viewModel.multiCityTripsBackup.size
        // Edit mode follows the backup count: adding a third leg gives size 3 and turns it on.
        viewModel.isEditingLiveData.value = size > 2

        viewModel.setMultiCityFlag(true)

    }
}

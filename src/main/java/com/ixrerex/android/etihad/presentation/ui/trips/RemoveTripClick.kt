/*
 * Click handler for a row's remove action. It stores which trip to remove, using its pnr as the
 * record locator along with its creation time, then turns on the view model's edit-mode flag.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

class RemoveTripClick(
    val removeItemState: MutableState<RemoveTripItem?>,
    val trip: TripPresentationModel,
    val viewModel: TripStoreViewModel
) : () -> Unit {

    override fun invoke() {
        removeItemState.value = RemoveTripItem(recordLocator = trip.pnr, creationDateTime = trip.creationDateTime)
        viewModel.editModeStateView.value = true
    }
}

/*
 * Handles a tap on the revealed delete button of a swiped trip row: it records which trip to
 * remove, switches the view model into edit mode and reports a delete-swipe action to analytics.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class DeleteSwipeAction(
    private val deleteConfirmed: MutableState<RemoveTripItem?>,
    private val trip: TripPresentationModel,
    private val viewModel: TripStoreViewModel
) : () -> Unit {
    override fun invoke() {
        // The pair of pnr and creation time marks which trip is pending removal.
        deleteConfirmed.value = RemoveTripItem(trip.pnr, trip.creationDateTime)
        viewModel.editModeStateView.value = true
        viewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(linkName = AdobeLinkName.DELETE_SWIPE.value),
            false,
            null,
            null
        )
    }
}

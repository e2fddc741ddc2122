/*
 * A click action for deleting a trip. It records a delete analytics event, hands the pending
 * trip's locator and creation time to the view model, then leaves edit mode.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class DeleteAction(
    private val viewModel: TripStoreViewModel,
    private val tripState: MutableState<RemoveTripItem?>
) : () -> Unit {
    override fun invoke() {
        viewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(linkName = AdobeLinkName.DELETE.value),
            false,
            null,
            null
        )
        // With no pending item, selectTrip gets a null locator and an empty creation time.
        viewModel.selectTrip(tripState.value?.recordLocator, tripState.value?.creationDateTime ?: "")
        viewModel.setEditMode(false)
    }
}

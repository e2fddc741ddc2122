/*
 * Confirm action for removing a past trip: it passes the pending item's identifiers to selectTrip,
 * then leaves edit mode.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

import com.ey.model.feature.trips.request.RemoveTripItem
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class PastTripRemoveLambda(
    private val viewModel: TripStoreViewModel,
    private val removeTripItem: MutableState<RemoveTripItem?>,
) : () -> Unit {
    override fun invoke() {
        // A null pending item gives a null locator and an empty creation time.
        viewModel.selectTrip(
            removeTripItem.value?.recordLocator,
            removeTripItem.value?.creationDateTime ?: "",
        )
        viewModel.setEditMode(false)
    }
}

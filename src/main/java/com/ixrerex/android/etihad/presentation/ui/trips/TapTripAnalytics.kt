package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

/**
 * Adobe "tap trip" analytics action — dispatches the AdobeTrackActionModel via the view model.
 */
class TapTripAnalytics(
    private val viewModel: TripStoreViewModel
) : () -> Unit {

    override fun invoke() {
        // A new model is built on every tap, with only linkName set.
        viewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(linkName = AdobeLinkName.TAP_TRIP.value),
            false,
            null,
            null
        )
    }
}

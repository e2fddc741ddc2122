/*
 * Sends a tap-trip analytics event through the view model when a trip is tapped.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class TapTripAnalyticsAction(private val viewModel: TripStoreViewModel) : () -> Unit {

    override fun invoke() {
        val adobeModel = AdobeTrackActionModel(
            linkName = AdobeLinkName.TAP_TRIP.value
        )
        // The same arguments follow the model as in the login action.
        viewModel.sendAdobeAnalytics(adobeModel, false, null, null)
    }
}

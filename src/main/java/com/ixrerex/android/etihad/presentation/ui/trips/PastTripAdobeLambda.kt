/*
 * Wraps a trip-tap analytics call as a no-argument function object, so it can be passed wherever a
 * plain click callback is expected.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class PastTripAdobeLambda(
    private val viewModel: TripStoreViewModel,
) : () -> Unit {
    override fun invoke() {
        // Only the link name is set on the model; the three trailing arguments are passed as false
        // and null.
        viewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(
                linkName = AdobeLinkName.TAP_TRIP.value
            ),
            false,
            null,
            null
        )
    }
}

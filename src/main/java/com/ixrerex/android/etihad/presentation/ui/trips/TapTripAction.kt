/*
 * Reports a tap on a trip card to analytics as a tap-trip action, changing no screen state.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class TapTripAction(
    private val viewModel: TripStoreViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(linkName = AdobeLinkName.TAP_TRIP.value),
            false,
            null,
            null
        )
    }
}

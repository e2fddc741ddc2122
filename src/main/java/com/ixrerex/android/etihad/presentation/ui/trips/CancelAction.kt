/*
 * A click action that records a cancel analytics event through the view model, then leaves edit
 * mode.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class CancelAction(private val viewModel: TripStoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(linkName = AdobeLinkName.CANCEL.value),
            false,
            null,
            null
        )
        // Edit mode is switched off only after the analytics call returns.
        viewModel.setEditMode(false)
    }
}

/*
 * The analytics event is built from whatever ancillary response the held state wraps at the moment
 * of the call.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.State
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.api.Resource

/** Tracks the continue-to-pay action and moves on to the next screen. */
internal class ContinueToPayAction(
    private val fragment: AncillariesFragment,
    private val resultState: State<*>,
) : () -> Unit {
    override fun invoke() {
        // The state must hold a Resource, or this cast throws; its data may be null and is passed
        // on as null.
        val data = (resultState.value as Resource<*>).data as AncillaryResponse?
        val checkInEvent = fragment.buildAdobeEventCheckIn(data)
        fragment.checkInViewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(linkName = AdobeLinkName.CONTINUE_TO_PAY.value),
            checkInEvent
        )
        // Navigation happens only after the analytics call is issued.
        fragment.continueToNextScreen()
    }
}

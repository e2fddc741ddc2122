/*
 * Callback for the continue button: logs a continue analytics event, then hands control to the
 * fragment's performContinue.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName

internal class ContinueAction(
    private val fragment: SeatMappingFragment,
) : (List<*>) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") seatMapPassengerList: List<*>,
    ) {
        fragment.sendAdobeAnalytics(
            AdobeLinkName.CONTINUE.value,
            AdobeLinkLocation.BUTTON.value,
        )

        // Called with no argument here, while SeatMapStateEffect passes true.
        fragment.performContinue()
    }
}

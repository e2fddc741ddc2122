/*
 * Callback that sends one Adobe Analytics track action, with the close-button-click link name,
 * through the check-in view model.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel

internal class CloseButtonTrackAction(private val fragment: AncillariesFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkInViewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(linkName = AdobeLinkName.CLOSE_BUTTON_CLICK.value)
        )
    }
}

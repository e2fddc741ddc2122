/*
 * Sends the swipe-down track action through the check-in view model.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel

// Tracks the swipe-down action when composed.
@Composable
internal fun SwipeDownTrackAction(fragment: AncillariesFragment) {
    // The Unit key means recompositions don't resend it; leaving and re-entering composition does.
    LaunchedEffect(Unit) {
        fragment.checkInViewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(linkName = AdobeLinkName.SWIPE_DOWN.value)
        )
    }
}

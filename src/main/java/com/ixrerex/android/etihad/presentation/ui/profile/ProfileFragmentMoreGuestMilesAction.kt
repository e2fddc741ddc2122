/*
 * Click handler whose only step is passing MORE_GUEST_MILES to the fragment's sendAdobeEvent.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName

internal class ProfileFragmentMoreGuestMilesAction(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.sendAdobeEvent(AdobeLinkName.MORE_GUEST_MILES)
    }
}

/*
 * Login click handler whose sole step is passing LOGIN to the fragment's sendAdobeEvent.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName

internal class ProfileFragmentLoginAction(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.sendAdobeEvent(AdobeLinkName.LOGIN)
    }
}

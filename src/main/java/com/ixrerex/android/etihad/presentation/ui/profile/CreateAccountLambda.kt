/*
 * Sends the create-account analytics event and then starts the fragment's registration flow, in
 * that order, each time it is invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName

internal class CreateAccountLambda(
    private val fragment: ProfileFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.sendAdobeEvent(AdobeLinkName.CREATE_ACCOUNT)
        fragment.callRegistrationFlow()
    }
}

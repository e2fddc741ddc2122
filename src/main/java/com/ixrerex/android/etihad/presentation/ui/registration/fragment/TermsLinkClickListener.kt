/*
 * Tracks the terms-and-conditions link tap, then opens the country-localized page stored under
 * ETIHAD_GUEST_TNC_URL in a web view.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import com.ey.adobe.model.AdobeLinkName

internal class TermsLinkClickListener(
        private val fragment: CreateAccountFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.registrationViewModel.trackAdobeAction(AdobeLinkName.TERMS_AND_CONDITIONS.value)
        fragment.openHelpPage("ETIHAD_GUEST_TNC_URL")
    }
}

package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel

internal class TermsChangeListener(
        private val receiver: RegistrationViewModel
) : Function2<String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Boolean) {
        receiver.createAccountDataRequestState.value = with(receiver.createAccountDataRequestState.value) {
            // Only the "termsAndCondition" key changes the request. Any other key reassigns the
            // current value unchanged.
            if (p1 == "termsAndCondition") {
                this.copy(tAndCAcceptDate = p2)
            } else {
                this
            }
        }
    }
}

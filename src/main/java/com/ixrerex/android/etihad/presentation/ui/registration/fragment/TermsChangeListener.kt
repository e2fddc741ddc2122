package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel

internal class TermsChangeListener(
        private val receiver: RegistrationViewModel
) : Function2<String, Boolean, Unit> {
    override fun invoke(key: String, accepted: Boolean) {
        receiver.createAccountDataRequestState.value = with(receiver.createAccountDataRequestState.value) {
            // Only the "termsAndCondition" key changes the request. Any other key reassigns the
            // current value unchanged.
            if (key == "termsAndCondition") {
                this.copy(tAndCAcceptDate = accepted)
            } else {
                this
            }
        }
    }
}

/*
 * Records the terms-and-conditions choice by copying the view model's account request with
 * tAndCAcceptDate set to the given boolean and assigning the copy back.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel

internal class TermsChangeListener(
        private val viewModel: RegistrationViewModel
) : Function2<String, Boolean, Unit> {
    override fun invoke(key: String, accepted: Boolean) {
        viewModel.createAccountDataRequestState.value = with(viewModel.createAccountDataRequestState.value) {
            // Any other key assigns back the same, unchanged request.
            if (key == "termsAndCondition") {
                this.copy(tAndCAcceptDate = accepted)
            } else {
                this
            }
        }
    }
}

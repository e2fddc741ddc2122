package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel

internal class ConsentCheckedListener(
        private val receiver: RegistrationViewModel
) : Function2<Int, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Boolean) {
        // p1 indexes consentStates. An index outside the list throws IndexOutOfBoundsException.
        receiver.consentStates.value[p1].value = p2
    }
}

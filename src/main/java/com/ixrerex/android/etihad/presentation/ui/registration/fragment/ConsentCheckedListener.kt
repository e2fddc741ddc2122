package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel

internal class ConsentCheckedListener(
        private val receiver: RegistrationViewModel
) : Function2<Int, Boolean, Unit> {
    override fun invoke(index: Int, checked: Boolean) {
        // index picks the entry of consentStates. An index outside the list throws IndexOutOfBoundsException.
        receiver.consentStates.value[index].value = checked
    }
}

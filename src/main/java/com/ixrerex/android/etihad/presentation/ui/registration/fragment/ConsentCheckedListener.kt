package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel

internal class ConsentCheckedListener(
        private val viewModel: RegistrationViewModel
) : Function2<Int, Boolean, Unit> {
    override fun invoke(index: Int, checked: Boolean) {
        // index picks the entry of consentStates. An index outside the list throws IndexOutOfBoundsException.
        viewModel.consentStates.value[index].value = checked
    }
}

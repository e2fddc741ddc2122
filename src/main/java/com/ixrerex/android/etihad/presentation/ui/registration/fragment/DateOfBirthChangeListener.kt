package com.ixrerex.android.etihad.presentation.ui.registration.fragment

internal class DateOfBirthChangeListener(
        private val fragment: CreateAccountFragment
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Each call overwrites the previous value. Nothing is validated here.
        fragment.registrationViewModel.passportNumber.value = p1
    }
}

/*
 * Stores each date-of-birth string it receives in the registration view model's passportNumber,
 * replacing the earlier value.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

internal class DateOfBirthChangeListener(
        private val fragment: CreateAccountFragment
) : Function1<String, Unit> {
    override fun invoke(dateOfBirth: String) {
        fragment.registrationViewModel.passportNumber.value = dateOfBirth
    }
}

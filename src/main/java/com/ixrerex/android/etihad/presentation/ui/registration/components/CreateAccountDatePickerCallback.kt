/*
 * Adapts a date callback so each picked date is first reported as the "dob" field change and only
 * then passed to onDateSelected.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

internal class CreateAccountDatePickerCallback(
    private val onFieldChanged: (String, String) -> Unit,
    private val onDateSelected: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(date: String) {
        onFieldChanged("dob", date)
        onDateSelected(date)
    }
}

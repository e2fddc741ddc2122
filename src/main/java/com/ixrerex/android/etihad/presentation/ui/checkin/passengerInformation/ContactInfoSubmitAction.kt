/*
 * Checks the contact form held in the ContactInfoState and reports each field's result by index
 * through the callbacks. It then decides whether submission may go ahead and starts the submit
 * task in the view model's scope. Submission goes ahead only when the fragment's validation
 * trigger returns true and every flag in inputValidity is true.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ey.model.feature.checkin.ContactInfoState
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState
import com.ixrerex.android.etihad.utils.PhoneNumberValidationRule
import kotlinx.coroutines.launch

internal class ContactInfoSubmitAction(
    private val state         : MutableState<ContactInfoState>      ,
    private val callbacks     : ContactInfoCallbackState            ,
    private val fragment      : PassengerInformationFragment        ,
    private val inputValidity : List< MutableState< Boolean > >
){
    operator fun invoke() {
        val value = state.value
        // Field indices: 2 = mobile number, 3 = emergency full name, 4 = emergency mobile number
        callbacks.onValidStatusUpdate(
            2,
            PhoneNumberValidationRule.isValidPhoneNumber(
                value.mobileNumber,
                value.selectedCountryPhonePrefix.removePrefix("+")
            )
        )
        // The emergency name is optional, so empty passes. Otherwise it must be letter-only words
        // joined by single spaces: "Ann Lee" passes, but "Ann  Lee" or "O'Neil" fails.
        callbacks.onValidStatusUpdate(
            3,
            value.emergencyFullName.isEmpty() || value.emergencyFullName.matches(Regex("^[A-Za-z]+(?:\\s[A-Za-z]+)*$"))
        )
        // An empty emergency number passes. Otherwise it must pass the prefix-aware check and also
        // be digit groups split by single spaces: "50 123" fits the pattern, "50-123" does not.
        callbacks.onValidStatusUpdate(
            4,
            value.emergencyMobileNumber.isEmpty() || (PhoneNumberValidationRule.isValidPhoneNumber(
                value.emergencyMobileNumber,
                value.emergencySelectedCountryPhonePrefix.removePrefix("+")
            ) && value.emergencyMobileNumber.matches(Regex("^[0-9]+(?:\\s[0-9]+)*$")))
        )
        // The trigger runs first; when it returns false, the all() check is skipped and the result
        // is false.
        val shouldContinueToSubmit =
            if (fragment.triggerValidationAndGetSubmissionState(inputValidity)) inputValidity.all { it.value } else false
        // The task is launched even when submission is blocked, so it still gets to hide the
        // keyboard.
        fragment.checkInViewModel.viewModelScope.launch {
            ContactInfoSubmitTask(
                fragment,
                shouldContinueToSubmit
            )(this)
        }
    }
}

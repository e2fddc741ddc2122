package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel

internal class FieldChangeListener(
        private val receiver: RegistrationViewModel
) : Function2<String, String , Unit> {
    override fun invoke(p1: String, p2: String) {
        val value = receiver.createAccountDataRequestState.value
        // p1 is the field key and p2 its new text. Each call assigns a fresh copy. Unknown keys
        // leave the state as it was.
        receiver.createAccountDataRequestState.value = when (p1) {
            "gender" -> value.copy(gender = p2)
            "lastName" -> value.copy(lastName = p2)
            "firstName" -> value.copy(firstName = p2)
            "dob" -> value.copy(dateOfBirth = p2)
            "email" -> value.copy(email = p2)
            "title" -> value.copy(title = p2)
            else -> value
        }
    }
}

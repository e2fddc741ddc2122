package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel

internal class FieldChangeListener(
        private val viewModel: RegistrationViewModel
) : Function2<String, String , Unit> {
    override fun invoke(key: String, text: String) {
        val value = viewModel.createAccountDataRequestState.value
        // key names the field and text is its new text. Each call assigns a fresh copy. Unknown keys
        // leave the state as it was.
        viewModel.createAccountDataRequestState.value = when (key) {
            "gender" -> value.copy(gender = text)
            "lastName" -> value.copy(lastName = text)
            "firstName" -> value.copy(firstName = text)
            "dob" -> value.copy(dateOfBirth = text)
            "email" -> value.copy(email = text)
            "title" -> value.copy(title = text)
            else -> value
        }
    }
}

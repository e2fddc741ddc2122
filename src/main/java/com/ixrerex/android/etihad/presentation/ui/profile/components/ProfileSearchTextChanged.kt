/*
 * Text-change callback that writes each new string into the view model's greetingText, the state
 * loadContactInformation fills with the email.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel

internal class ProfileSearchTextChanged(
    private val viewModel: ProfileViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.greetingText.value = text
    }
}

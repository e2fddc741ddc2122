package com.ixrerex.android.etihad.presentation.ui.profile.components

import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel

/**
 * Passed as a (String) -> Unit callback; stores text unchanged in tierRetainText.
 */
internal class TierRetainTextSetter(
    private val viewModel: ProfileViewModel
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        viewModel.tierRetainText.value = newText
    }
}

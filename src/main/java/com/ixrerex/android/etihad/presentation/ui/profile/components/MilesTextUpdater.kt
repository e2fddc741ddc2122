/*
 * Works as a text change callback that stores each new value in viewModel.milesText, replacing the
 * previous one.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel

class MilesTextUpdater(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(newText: String) {
        viewModel.milesText.value = newText
    }
}

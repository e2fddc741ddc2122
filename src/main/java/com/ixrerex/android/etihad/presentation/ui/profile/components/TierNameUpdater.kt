/*
 * Works as a text change callback that stores each new value in viewModel.tierNameText, replacing
 * the previous one.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel

class TierNameUpdater(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(newText: String) {
        viewModel.tierNameText.value = newText
    }
}

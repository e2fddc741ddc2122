/*
 * Copies every edit of the relationship field into the view model's milesDateText state.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel

class RelationshipChangeHandler(private val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(newText: String) {
        viewModel.milesDateText.value = newText

    }
}

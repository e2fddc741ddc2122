/*
 * Confirm action that copies the selected Relationship's name and id into milesDateText and
 * lastUpdatedText, the fields loadContactInformation fills, then hides the dialog.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState
import com.ey.model.profile.Relationship
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel

internal class SaveRelationshipAction(
    private val selectedRelationshipState: MutableState<Relationship?>,
    private val dialogVisibleState: MutableState<Boolean>,
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        // With no selection the view model is left unchanged, but the dialog is still hidden.
        selectedRelationshipState.value?.let { relationship ->
            viewModel.milesDateText.value = relationship.name
            viewModel.lastUpdatedText.value = relationship.id
        }
        dialogVisibleState.value = false
    }
}

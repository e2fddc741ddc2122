/*
 * Target-reached callback that turns on the view model's showBenefits flag. It then shows a
 * dismissible success snackbar with the "targetReachedSnackbarText" entry from the current view
 * state.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.State
import ey.material.components.presentation.molecule.EySnackbarType
import com.ixrerex.android.etihad.presentation.ui.UIUtils.showSnackBar

internal class ProfileFragmentSnackbarAction(
    private val fragment: ProfileFragment,
    private val state: State<ProfileViewState>,
) : (Boolean) -> Unit {
    override fun invoke(targetReached: Boolean) {
        fragment.profileViewModel.showBenefits.value = true
        // A null textsResource or a missing key gives an empty message through orEmpty.
        fragment.requireActivity().showSnackBar(
            message = state.value.textsResource?.get("targetReachedSnackbarText").orEmpty(),
            type = EySnackbarType.SUCCESS,
            dismissible = true,
        )
    }
}

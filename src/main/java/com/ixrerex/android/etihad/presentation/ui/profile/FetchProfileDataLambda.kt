/*
 * Marks the screen as loading before asking the fragment's view model to reload the locally stored
 * profile.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState

internal class FetchProfileDataLambda(
    private val loadingState: MutableState<Boolean>,
    private val fragment: ProfileFragment,
) : Function0<Unit> {

    override fun invoke() {
        loadingState.value = true
        fragment.profileViewModel.loadLocalProfile()
    }
}

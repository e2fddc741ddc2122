/*
 * Sets isLoading in the home view model's view state with an atomic update that copies the other
 * fields.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import kotlinx.coroutines.flow.update

internal class LoadingStateSetter(
    private val fragment: HomeFragment,
) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        fragment.homeViewModel.mutableViewState.update { it.copy(isLoading = booleanValue) }
    }
}

/*
 * Starts view model initialisation by calling onInitialisation with false.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

class HomeViewModelInitialisation(
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        viewModel.onInitialisation(false)
    }
}

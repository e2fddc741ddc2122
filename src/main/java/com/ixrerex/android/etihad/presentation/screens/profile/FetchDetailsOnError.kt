/*
 * Clears loading and refreshes login-dependent visibility when the profile flow throws.
 */
package com.ixrerex.android.etihad.presentation.screens.profile

class FetchDetailsOnError(private val viewModel: ProfileViewModel) {
    suspend fun onError(e: Throwable) {
        viewModel.updateVisibility()
        viewModel.setLoading(false)
    }
}

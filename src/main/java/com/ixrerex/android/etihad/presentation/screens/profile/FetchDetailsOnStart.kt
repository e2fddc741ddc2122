/*
 * Refreshes login-dependent visibility and shows loading before the profile flow starts.
 */
package com.ixrerex.android.etihad.presentation.screens.profile

class FetchDetailsOnStart(private val viewModel: ProfileViewModel) {
    suspend fun onStart() {
        viewModel.updateVisibility()
        viewModel.setLoading(true)
    }
}

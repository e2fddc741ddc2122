/*
 * Collects the repository's profile flow into ProfileResponseCollector, which inserts successful
 * profiles into the view model.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

class CallProfileApiAndInsertJob(
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        viewModel.profileRepository
            .getProfile()
            .collect(ProfileResponseCollector(viewModel))
    }
}

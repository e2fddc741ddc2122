package com.ixrerex.android.etihad.presentation.ui.profile

/** Callback to retry profile refresh and show shimmer. */
internal class RetryProfileLambda(
    private val fragment: ProfileFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Set before the refresh starts so the next Loading state renders the shimmer.
        fragment.isShimmerRequired = true
        fragment.profileViewModel.refreshProfile(pullToRefresh = false)
    }
}

package com.ixrerex.android.etihad.presentation.ui.profile

/** Callback to refresh profile with spinner feedback. */
internal class RefreshWithSpinnerLambda(
    private val fragment: ProfileFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Uses the same shimmer flag as retry, but marks the call as a button refresh and also
        // sets refreshRequested.
        fragment.isShimmerRequired = true
        fragment.profileViewModel.refreshProfile(pullToRefresh = true)
    }
}

/*
 * Switches the home view model into its loading state when invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

private class SetLoadingStateAction(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.homeViewModel.setLoading(true)
    }
}

package com.ixrerex.android.etihad.presentation.ui.home.fragment

/**
 * Callback handling the permission result reported by ResourceKit.
 * On result 2 it falls back to fetchForNoLocationPermission() and clears
 * the stored country code.
 */
internal class HomeFragmentPermissionCallback(
    private val homeFragment: HomeFragment
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        // Only result 2 is acted on; every other value is ignored. The stored country code is
        // cleared so no earlier value remains.
        if (result == 2) {
            homeFragment.fetchForNoLocationPermission()
            homeFragment.sharedPreferencesUtils.setGeoCountryCode("")

        }
    }
}

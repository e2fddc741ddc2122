package com.ixrerex.android.etihad.presentation.ui.home.fragment

import com.ey.resources.ResourceKit

/**
 * Callback invoked with the location state reported by ResourceKit.
 * On result 1 it triggers fetchForNoLocationPermission(), otherwise it
 * starts location fetching through ResourceKit.
 */
internal class HomeFragmentResourceKitHandler(
    private val homeFragment: HomeFragment,
    private val resourceKit: ResourceKit
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        // Result 1 skips location entirely. Any other value asks ResourceKit for a location, with
        // new callbacks bound to this fragment.
        if (result == 1) {
            homeFragment.fetchForNoLocationPermission()
        } else {
            val gotPermissionResult = HomeFragmentPermissionCallback(homeFragment)
            val gotLocationResult = HomeFragmentLocationCallback(homeFragment)
            resourceKit.getLocation(
                gotPermissionResult,
                gotLocationResult,
            )
        }
    }
}

/*
 * Passes the view state's record locator and last name to TripHelper.navigateToSSG, but only when
 * the network is available. Offline, invoking it does nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import com.ixrerex.android.etihad.domain.repository.trips.TripHelper

private class NavigateToSsgAction(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        if (fragment.networkUtils.isNetworkAvailable()) {
            val recordLocator = fragment.derivedHomeViewState?.pnr
            val lastName = fragment.derivedHomeViewState?.lastName
            TripHelper.navigateToSSG(recordLocator, lastName, fragment.resourceKit, fragment.requireContext())
        }
    }
}

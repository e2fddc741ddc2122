/*
 * Opens the trip itinerary screen with the record locator, last name, cities and flight id read
 * from the fragment's derived home view state. As a Function0 it fits any no-argument callback.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import android.os.Bundle
import com.ixrerex.android.etihad.R

internal class ManageNavigationAction(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.navController.navigate(
            R.id.tripItineraryFragment,
            Bundle().apply {
                // If derivedHomeViewState is null, every argument is stored as null and the
                // navigation still happens, with no nav options.
                putString("record_locator", fragment.derivedHomeViewState?.pnr)
                putString("last_name", fragment.derivedHomeViewState?.lastName)
                putString("arrival_city", fragment.derivedHomeViewState?.arrivalCity)
                putString("departure_city", fragment.derivedHomeViewState?.departureCity)
                putString("flightId", fragment.derivedHomeViewState?.flightId)
            },
            null,
            null
        )
    }
}

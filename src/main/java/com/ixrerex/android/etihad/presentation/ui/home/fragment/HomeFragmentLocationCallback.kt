package com.ixrerex.android.etihad.presentation.ui.home.fragment

import android.location.Address
import android.location.Location
import timber.log.Timber

/**
 * Callback used by ResourceKit when a location is found.
 * Responsible for triggering location-based airport fetching and caching data.
 */
internal class HomeFragmentLocationCallback(
    private val homeFragment: HomeFragment
) : (Location, Address?) -> Unit {

    override fun invoke(location: Location, address: Address?) {
        Timber.a.a("Location Received: $location, Address: $address")
        with(homeFragment) {
            // Stop tracking as soon as we have one location
            val locationCallback = geoLocationProvider.locationCallback
            // Updates are removed first, so one fix triggers a single airport fetch.
            geoLocationProvider.fusedLocationProviderClient.removeLocationUpdates(locationCallback)

            // Location and address are passed in directly, since the fragment fields are only set
            // afterwards.
            fetchOriginAirportApi(location, address)
            isLocationEnabled = true
            currentLocation = location
            currentAddress = address

            // A null address keeps the stored country code; an address without one stores an empty
            // string.
            address?.let {
                sharedPreferencesUtils.setGeoCountryCode(it.countryCode ?: "")
            }
        }
    }
}

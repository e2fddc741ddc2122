/*
 * Hands only the first geocoded address, or null when the geocoder returns an empty list, to a
 * Kotlin callback.
 */
package com.ey.resources

import android.location.Address
import android.location.Geocoder

class AddressGeocodeListener(val addressCallback: (Address?) -> Unit) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        addressCallback.invoke(addresses.firstOrNull())
    }
}

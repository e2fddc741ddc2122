/*
 * Declares no directions; its private constructor allows no instances.
 */
package com.ixrerex.android.etihad.presentation.screens.flightDetails

@Suppress("ClassName")
class FlightDetailsFragmentDirections private constructor() {
    companion object
}

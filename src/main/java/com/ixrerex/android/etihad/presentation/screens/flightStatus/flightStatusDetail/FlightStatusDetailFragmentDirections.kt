/*
 * Has a private constructor and an empty companion, and defines no navigation actions.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail

internal class FlightStatusDetailFragmentDirections private constructor() {
    companion object
}

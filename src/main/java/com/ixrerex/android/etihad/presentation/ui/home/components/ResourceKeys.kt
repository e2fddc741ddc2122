package com.ixrerex.android.etihad.presentation.ui.home.components

/**
 * Keys of the home screen's label map (HomeViewState.texts, filled by HomeViewModel) that the
 * trip card's action buttons read.
 */
object ResourceKeys {
    const val sendBoardingPass = "boardingPass"
    const val checkIn = "checkIn"
    const val rebookFlight = "rebookFlight"
    const val showFlightLoad = "flightLoad"
}

package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

/**
 * The US travel numbers of the current passenger: the redress number and the known traveler
 * number (both optional, so the empty form is valid). triggerValidation is bumped to ask the card
 * to validate again; validate says whether the card shows its errors from the start.
 */
data class USScenarioViewState(
    val redressNumber: String = "",
    val knownTravelerNumber: String = "",
    val isInputValid: Boolean = true,
    val triggerValidation: Int = 0,
    val validate: Boolean = false,
)

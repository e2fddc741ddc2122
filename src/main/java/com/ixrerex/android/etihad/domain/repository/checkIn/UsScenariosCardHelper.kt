package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.USScenarioViewState

/**
 * Both ids are optional. When given, the redress number must be exactly 7 digits and the known
 * traveler number exactly 10 letters or digits.
 */
object UsScenariosCardHelper {
    fun isInputValid(usScenarioViewState: USScenarioViewState): Boolean {
        val isNumericValid = usScenarioViewState.redressNumber.isEmpty() || usScenarioViewState.redressNumber.matches(Regex("^\\d{7}$"))
        val isAlphanumericValid = usScenarioViewState.knownTravelerNumber.isEmpty() || usScenarioViewState.knownTravelerNumber.matches(Regex("^[a-zA-Z0-9]{10}$"))
        return isNumericValid && isAlphanumericValid
    }
}

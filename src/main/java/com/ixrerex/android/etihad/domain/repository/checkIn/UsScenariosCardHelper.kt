package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.USScenarioViewState

/**
 * Both ids are optional. When given, the numeric one must be exactly 7 digits and the other
 * exactly 10 letters or digits.
 */
object UsScenariosCardHelper {
    fun isInputValid(usScenarioViewState: USScenarioViewState): Boolean {
        val isNumericValid = usScenarioViewState.numericId.isEmpty() || usScenarioViewState.numericId.matches(Regex("^\\d{7}$"))
        val isAlphanumericValid = usScenarioViewState.alphanumericId.isEmpty() || usScenarioViewState.alphanumericId.matches(Regex("^[a-zA-Z0-9]{10}$"))
        return isNumericValid && isAlphanumericValid
    }
}

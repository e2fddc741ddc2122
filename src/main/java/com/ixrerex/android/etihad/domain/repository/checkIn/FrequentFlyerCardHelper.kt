/*
 * Validates the frequent flyer card entry held in its view state.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState

object FrequentFlyerCardHelper {

    fun isInputValid(frequentFlyerViewState: FrequentFlyerViewState): Boolean {
        val isValidAirlineCode = frequentFlyerViewState.selectedAirlineCode.name.isEmpty()
        val isValidFrequentFlyerCardNumber = frequentFlyerViewState.frequentFlyerCardNumber.isEmpty()
        val cardNumberRegex = Regex("^[0-9]{12}$")
        val isCardNumberValidFormat = cardNumberRegex.matches(frequentFlyerViewState.frequentFlyerCardNumber)
        // Passes when either the airline name or the card number is empty. When both are filled,
        // the number must be exactly 12 digits, such as "123456789012".
        return isValidAirlineCode || isValidFrequentFlyerCardNumber || isCardNumberValidFormat
    }

}

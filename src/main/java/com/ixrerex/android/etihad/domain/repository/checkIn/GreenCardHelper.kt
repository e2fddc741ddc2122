/*
 * Validates the green card fields of a passenger's view state.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState

object GreenCardHelper {
    fun isInputValid(greenCardInfoViewState: GreenCardInfoViewState): Boolean {
        // The document number must be 5 to 20 letters or digits. The expiry date and issuing
        // country only need to be non-empty.
        return listOf(
            greenCardInfoViewState.documentNumber.matches(Regex("^[a-zA-Z0-9]{5,20}$")),
            greenCardInfoViewState.expiryDate.matches(Regex("^.+$")),
            greenCardInfoViewState.issuingCountryCode.matches(Regex("^.+$"))
        ).all { it }
    }
}

/*
 * Handles the review card's primary button. It first runs bumpReviewCounters, then checks each key
 * in fieldKeys against the matching view state's isInputValid and stores the result in isValid.
 * Only when every key passes does it forward to onPrimaryButtonClick. isValid is written on every
 * press, so anything reading it sees the result of the latest attempt.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

internal class ReviewDetailsCardPrimaryAction(
    private val callbacks: ReviewDetailsCallbacks,
    private val state: ReviewDetailsCardState,
    private val fieldKeys: MutableState<List<String>>,
    private val isValid: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // This runs before validation, so it happens even when the press fails validation.
        bumpReviewCounters(callbacks, state)
        // Every reviewed section must be valid; unknown keys count as valid.
        isValid.value = fieldKeys.value.all { key ->
            when (key) {
                "passport", "personalDetails" -> state.passportInfoViewState.isInputValid
                "visa" -> state.visaInfoViewState.isInputValid
                "countryOfResidence" -> state.countryOfResidenceViewState.isInputValid
                "permanentResidentCard" -> state.greenCardInfoViewState.isInputValid
                "_permanentResidentCard" -> state.visaInfoViewState.isInputValid
                "residentAlienCard" -> state.greenCardInfoViewState.isInputValid
                "identityCard" -> state.idCardInfoViewState.isInputValid
                "knownTravelerNumber", "redressNumber" -> state.usScenarioViewState.isInputValid
                "frequentFlyerDetails" -> state.frequentFlyerViewState.isInputValid
                "destinationAddress" -> state.destinationAddressViewState.isInputValid
                "emergencyContact" -> state.contentsToSubmitState.value.isInputValid
                else -> true
            }
        }

        // With an empty fieldKeys list, all returns true and the callback fires. With visa and
        // emergencyContact, both of those states must report valid input.
        if (isValid.value) {
            callbacks.onPrimaryButtonClick()
        }
    }
}

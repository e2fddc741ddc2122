package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

/**
 * Click handler object for the review card's primary button; it only sets isValid and calls back
 * when the reviewed sections pass.
 */
internal class ReviewDetailsCardPrimaryAction(
    private val callbacks: ReviewDetailsCallbacks,
    private val state: ReviewDetailsCardState,
    private val fieldKeys: MutableState<List<String>>,
    private val isValid: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Counters are bumped before validation, so every press is counted, including ones that
        // fail.
        bumpReviewCounters(callbacks, state)
        // Every reviewed section must be valid; unknown keys count as valid.
        isValid.value = fieldKeys.value.all { key ->
            when (key) {
                "passport", "personalDetails" -> state.passportState.isInputValid
                "visa" -> state.visaState.isValid
                "countryOfResidence" -> state.countryOfResidenceState.isValid
                "permanentResidentCard" -> state.permanentResidentState.isValid
                "_permanentResidentCard" -> state.visaState.isValid
                "residentAlienCard" -> state.permanentResidentState.isValid
                "identityCard" -> state.identityCardState.isInputValid
                "knownTravelerNumber", "redressNumber" -> state.travelerIdState.isValid
                "frequentFlyerDetails" -> state.frequentFlyerState.isInputValid
                "destinationAddress" -> state.destinationAddressState.isValid
                "emergencyContact" -> state.emergencyContactState.value.isInputValid()
                else -> true
            }
        }

        // An empty fieldKeys list makes all() true, so the callback fires with nothing checked.
        if (isValid.value) {
            callbacks.onPrimaryButtonClick()
        }
    }
}

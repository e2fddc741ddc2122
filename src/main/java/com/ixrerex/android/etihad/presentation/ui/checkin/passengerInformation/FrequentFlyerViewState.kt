/*
 * Mutable view state for entering a frequent flyer card number against a selected airline, with
 * skip, submit, prefill and validation flags and an optional loyalty programme config.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ey.model.feature.checkin.LoyaltyProgramme
import com.ey.model.resource.AirlineCode

/**
 * loyaltyProgrammeConfig is nullable, so any code that reads it must handle the case where no
 * programme config has been set.
 */
data class FrequentFlyerViewState(
        var frequentFlyerCardNumber: String,
        var selectedAirlineCode: AirlineCode,
        var isSkipped: Boolean,
        var isSubmitted: Boolean,
        var loyaltyProgrammeConfig: LoyaltyProgramme?,
        var updateConfigData: Boolean,
        var isPrefilled: Boolean,
        var triggerValidation: Int,
        var isInputValid: Boolean
) {
    /**
     * Builds a starting state from just the card number, airline and isPrefilled. The config is
     * null, triggerValidation is 0 and every other flag is false. With no arguments, the airline
     * is an AirlineCode built from two empty values.
     */
    constructor(
            frequentFlyerCardNumber: String = "",
            selectedAirlineCode: AirlineCode = AirlineCode("", ""),
            isPrefilled: Boolean = false
    ) : this(
            frequentFlyerCardNumber = frequentFlyerCardNumber,
            selectedAirlineCode = selectedAirlineCode,
            isSkipped = false,
            isSubmitted = false,
            loyaltyProgrammeConfig = null,
            updateConfigData = false,
            isPrefilled = isPrefilled,
            triggerValidation = 0,
            isInputValid = false
    )
}
